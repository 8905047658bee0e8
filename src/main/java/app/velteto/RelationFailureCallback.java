/*
 * Bridges the request's ValueConsumer callback to ServiceSettingViewModel.handleCloseFailed, which
 * receives the captured view model and the result.
 */
package app.velteto;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Failure handler of the relation request; logs the server message.
 */
public final class RelationFailureCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public RelationFailureCallback(ServiceSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires a CommonResultDto; any other value throws ClassCastException.
        ServiceSettingViewModel.handleCloseFailed(this.viewModel, (CommonResultDto) obj);
    }
}
