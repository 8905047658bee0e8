/*
 * Success handler for SafeCallSaveViewModel.saveNumberInfo; it casts the result to CommonResultDto
 * and hands it to onSaveSucceeded with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallSaveSuccessCallback implements ValueConsumer {
    public final SafeCallSaveViewModel viewModel;

    public SafeCallSaveSuccessCallback(SafeCallSaveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        SafeCallSaveViewModel.onSaveSucceeded(viewModel, (CommonResultDto) result);
    }
}
