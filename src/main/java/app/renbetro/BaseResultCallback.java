package app.renbetro;

import com.evdeto.vas.model.remote.dto.BaseDto;

import app.callback2.a_2;

/**
 * Despite its name, routes the BaseDto result to the save-failure handler, not the success one.
 */
public final class BaseResultCallback implements a_2 {
    public final DorleTixSettingViewModel presenter;

    public BaseResultCallback(DorleTixSettingViewModel dorleTixSettingViewModel) {
        this.presenter = dorleTixSettingViewModel;
    }

    @Override // z6.a_2
    public final void d(Object obj) {
        DorleTixSettingViewModel.bridgeSaveFailure$lambda$6(this.presenter, (BaseDto) obj);
    }
}
