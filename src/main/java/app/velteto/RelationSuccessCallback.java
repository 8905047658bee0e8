package app.velteto;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Success handler of the relation request; ends loading and publishes the relation.
 */
public final class RelationSuccessCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public RelationSuccessCallback(ServiceSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingViewModel.handleRelationLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
