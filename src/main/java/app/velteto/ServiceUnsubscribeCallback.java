/*
 * Success handler attached by ServiceSettingViewModel.closeService. It casts the result to
 * CommonResultDto and calls handleUnsubscribed, which clears loadingState and publishes the
 * UnsubscribeDto payload.
 */
package app.velteto;

import app.callback2.ValueConsumer;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ServiceUnsubscribeCallback implements ValueConsumer {
    public final ServiceSettingViewModel viewModel;

    public ServiceUnsubscribeCallback(ServiceSettingViewModel serviceSettingViewModel) {
        this.viewModel = serviceSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingViewModel.handleUnsubscribed(this.viewModel, (CommonResultDto) obj);
    }
}
