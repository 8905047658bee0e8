package app.velteto;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

/**
 * Failure handler of the Smart Call Pick list request; logs and shows the server message.
 */
public final class DorleTixFailureCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public DorleTixFailureCallback(ServiceSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingViewModel.handleDorleTixFailed(this.viewModel, (CommonResultDto) obj);
    }
}
