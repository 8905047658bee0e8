package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Forwards each observed value to dispatchCloseFailure with the held fragment; a value that is
 * not a BaseDto throws ClassCastException.
 */
public final class DorleTixBaseDtoObserverD implements Observer {
    public final DorleTixSettingFragment fragment;

    public DorleTixBaseDtoObserverD(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchCloseFailure(this.fragment, (BaseDto) obj);
    }
}
