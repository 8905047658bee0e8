package com.evdeto.vas.ui.service.jaltevan;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

import jaltevan.JalteVanFragment;

/**
 * Service detail screen whose content is a JalteVanFragment supplied to the base activity.
 */
public class JalteVanActivity extends BaseServiceActivity {

    @Override public ServiceDetailBaseFragment createContentFragment() {
        return new JalteVanFragment();
    }
}
