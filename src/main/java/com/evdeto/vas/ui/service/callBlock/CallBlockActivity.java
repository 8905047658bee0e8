/*
 * Service screen whose content area is a CallBlockFragment, which BaseServiceActivity obtains
 * through createContentFragment.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.velteto.ServiceDetailBaseFragment;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class CallBlockActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new CallBlockFragment();
    }
}
