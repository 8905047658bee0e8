/*
 * Service screen for the find-friend feature; the base activity hosts the fragment created here as
 * its content.
 */
package com.evdeto.vas.ui.service.findfriend;

import app.velteto.ServiceDetailBaseFragment;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class FindFriendActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new FindFriendFragment();
    }
}
