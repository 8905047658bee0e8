/*
 * Used as the failure handler in SafeCallBaseViewModel.requestBaseInfo; it casts the received
 * value to CommonResultDto and forwards it to onBaseInfoFailed with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallBaseFailureCallback implements ValueConsumer {
    public final SafeCallBaseViewModel viewModel;

    public SafeCallBaseFailureCallback(SafeCallBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        SafeCallBaseViewModel.onBaseInfoFailed(viewModel, (CommonResultDto) error);
    }
}
