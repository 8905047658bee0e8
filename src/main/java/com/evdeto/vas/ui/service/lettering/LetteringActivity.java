package com.evdeto.vas.ui.service.lettering;

import app.velteto.ServiceDetailBaseFragment;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class LetteringActivity extends BaseServiceActivity {

    /**
     * Supplies the lettering settings fragment for the shared service screen.
     */
    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new LetteringSettingFragment();
    }

}
