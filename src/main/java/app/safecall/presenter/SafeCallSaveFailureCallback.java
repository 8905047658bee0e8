/*
 * Failure handler for SafeCallSaveViewModel.saveNumberInfo; it casts the error to CommonResultDto
 * and hands it to onSaveFailed with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallSaveFailureCallback implements ValueConsumer {
    public final SafeCallSaveViewModel viewModel;

    public SafeCallSaveFailureCallback(SafeCallSaveViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        SafeCallSaveViewModel.onSaveFailed(viewModel, (CommonResultDto) error);
    }
}
