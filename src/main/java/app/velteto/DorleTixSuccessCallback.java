package app.velteto;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Success handler of the Smart Call Pick list request; publishes the joined pick services.
 */
public final class DorleTixSuccessCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public DorleTixSuccessCallback(ServiceSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingViewModel.handleDorleTixLoaded(this.viewModel, (CommonResultDto) obj);
    }
}
