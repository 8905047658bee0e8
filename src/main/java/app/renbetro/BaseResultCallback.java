/*
 * Adapts a save-failure path to ValueConsumer: each accepted value is cast to BaseDto and handed,
 * with the held view model, to DorleTixSettingViewModel.dispatchSaveFailure.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.BaseDto;

public final class BaseResultCallback implements app.callback2.ValueConsumer {
    public final DorleTixSettingViewModel presenter;

    public BaseResultCallback(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.presenter = dorleTixSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DorleTixSettingViewModel.dispatchSaveFailure(this.presenter, (BaseDto) obj);
    }
}
