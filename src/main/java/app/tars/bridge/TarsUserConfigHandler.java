/*
 * Adapts a lifecycle observer so that each observed user config reaches a static setting-fragment
 * method together with the held fragment.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;
import com.evdeto.vas.ui.service.tars.TarsSettingFragment;

// Forwards observed user configs to TarsSettingFragment.dispatchUserConfig.
public final class TarsUserConfigHandler implements Observer {
    public final TarsSettingFragment target;

    public TarsUserConfigHandler(TarsSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        // A value of the wrong type throws ClassCastException here, but a null config passes the
        // cast and reaches the fragment.
        TarsSettingFragment.dispatchUserConfig(target, (TarsUserConfigDto) it);
    }
}
