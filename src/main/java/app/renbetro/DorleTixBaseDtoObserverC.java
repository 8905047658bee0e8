package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Forwards each observed value to dispatchCloseResult with the held fragment; a value that is
 * not a BaseDto throws ClassCastException.
 */
public final class DorleTixBaseDtoObserverC implements Observer {
    public final DorleTixSettingFragment fragment;

    public DorleTixBaseDtoObserverC(DorleTixSettingFragment dorleTixSettingFragment) {
        this.fragment = dorleTixSettingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchCloseResult(this.fragment, (BaseDto) obj);
    }
}
