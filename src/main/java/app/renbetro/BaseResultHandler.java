package app.renbetro;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.a_2;

/**
 * Routes the BaseDto result to the save-success handler; BaseResultCallback is the failure
 * counterpart.
 */
public final class BaseResultHandler implements a_2 {
    public final DorleTixSettingViewModel presenter;

    public BaseResultHandler(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.presenter = dorleTixSettingViewModel;
    }

    @Override // z6.a_2
    public final void d(Object obj) {
        DorleTixSettingViewModel.bridgeSaveSuccess$lambda$5(this.presenter, (BaseDto) obj);
    }
}
