/*
 * Service screen activity whose only customization is supplying the auto connection settings
 * fragment as its content.
 */
package com.evdeto.vas.ui.service.autoconnection;

import app.velteto.ServiceDetailBaseFragment;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class AutoConnectionActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new AutoConnectionSettingFragment();
    }

}
