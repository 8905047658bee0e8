/*
 * Failure handler attached by ServiceSettingViewModel.closeService. It casts the result to
 * CommonResultDto and hands it to handleFailure, which clears loadingState and publishes
 * baseResult.
 */
package app.velteto;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ServiceFailureCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public ServiceFailureCallback(ServiceSettingViewModel serviceSettingViewModel) {
        this.viewModel = serviceSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingViewModel.handleFailure(this.viewModel, (CommonResultDto) obj);
    }
}
