/*
 * Supplies a new SorisamFragment as the content of this service screen whenever the base activity
 * asks for one.
 */
package com.evdeto.vas.ui.service.sorisam;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

import sorisam.SorisamFragment;

public class SorisamActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new SorisamFragment();
    }
}
