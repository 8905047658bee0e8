/*
 * Service screen whose content fragment is a new ColoringSettingFragment, returned to
 * BaseServiceActivity by createContentFragment.
 */
package com.evdeto.vas.ui.service.coloring;

import app.velteto.ServiceDetailBaseFragment;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class ColoringActivity extends BaseServiceActivity {
    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new ColoringSettingFragment();
    }
}
