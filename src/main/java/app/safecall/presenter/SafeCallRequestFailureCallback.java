/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held view model, to IssueSafeNumberViewModel.forwardReissueError.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallRequestFailureCallback implements ValueConsumer {
    public final IssueSafeNumberViewModel viewModel;

    public SafeCallRequestFailureCallback(IssueSafeNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        IssueSafeNumberViewModel.forwardReissueError(viewModel, (CommonResultDto) error);
    }
}
