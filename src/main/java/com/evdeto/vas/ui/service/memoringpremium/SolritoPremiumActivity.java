package com.evdeto.vas.ui.service.memoringpremium;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

public class SolritoPremiumActivity extends BaseServiceActivity {
    /**
     * Supplies the Solrito Premium fragment as this service screen's content.
     */
    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new SolritoPremiumFragment();
    }
}
