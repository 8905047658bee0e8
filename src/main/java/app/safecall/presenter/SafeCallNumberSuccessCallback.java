/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held view model, to IssueSafeNumberViewModel.forwardReissued.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallNumberSuccessCallback implements ValueConsumer {
    public final IssueSafeNumberViewModel viewModel;

    public SafeCallNumberSuccessCallback(IssueSafeNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        IssueSafeNumberViewModel.forwardReissued(viewModel, (CommonResultDto) result);
    }
}
