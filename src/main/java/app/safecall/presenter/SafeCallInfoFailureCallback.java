/*
 * Failure handler for SafeCallViewModel.loadNumberInfo; it casts the error to CommonResultDto and
 * hands it to onInfoFailed with the held view model.
 */
package app.safecall.presenter;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class SafeCallInfoFailureCallback implements ValueConsumer {
    public final SafeCallViewModel viewModel;

    public SafeCallInfoFailureCallback(SafeCallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        SafeCallViewModel.onInfoFailed(viewModel, (CommonResultDto) error);
    }
}
