package com.evdeto.vas.ui.service.solrito;

import app.velteto.ServiceDetailBaseFragment;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class SolritoActivity extends BaseServiceActivity {

    /**
     * Supplies the Solrito settings screen as this activity's detail fragment.
     */
    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new SolritoSettingFragment();
    }
}
