/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held view model, to IssueSafeNumberViewModel.forwardSearchError.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallRequestSuccessCallback implements ValueConsumer {
    public final IssueSafeNumberViewModel viewModel;

    public SafeCallRequestSuccessCallback(IssueSafeNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        IssueSafeNumberViewModel.forwardSearchError(viewModel, (CommonResultDto) result);
    }
}
