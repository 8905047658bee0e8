/*
 * Request callback that casts the value it receives to CommonResultDto and passes it, with the
 * held view model, to IssueSafeNumberViewModel.forwardIssued.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallStatusSuccessCallback implements ValueConsumer {
    public final IssueSafeNumberViewModel viewModel;

    public SafeCallStatusSuccessCallback(IssueSafeNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        IssueSafeNumberViewModel.forwardIssued(viewModel, (CommonResultDto) result);
    }
}
