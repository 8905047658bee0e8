package com.evdeto.vas.ui.service.alvenix;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

/**
 * Safe SMS (AlveNix) service screen: on/off switch and the auto-reply text.
 */
public class AlveNixActivity extends BaseServiceActivity {
    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new AlveNixSettingFragment();
    }
}
