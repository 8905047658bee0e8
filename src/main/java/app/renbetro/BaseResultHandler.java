/*
 * Adapts a save-success path to ValueConsumer: each accepted value is cast to BaseDto and handed,
 * with the held view model, to DorleTixSettingViewModel.dispatchSaveSuccess.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class BaseResultHandler implements app.callback2.ValueConsumer {
    public final DorleTixSettingViewModel presenter;

    public BaseResultHandler(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.presenter = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DorleTixSettingViewModel.dispatchSaveSuccess(this.presenter, (BaseDto) obj);
    }
}
