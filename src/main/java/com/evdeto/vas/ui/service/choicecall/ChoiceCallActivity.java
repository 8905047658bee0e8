/*
 * Service detail screen that supplies a ChoiceCallSettingFragment as the content the base activity
 * shows.
 */
package com.evdeto.vas.ui.service.choicecall;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

import app.blocklist.ui.ChoiceCallSettingFragment;

public class ChoiceCallActivity extends BaseServiceActivity {

    @Override public ServiceDetailBaseFragment createContentFragment() {
        return new ChoiceCallSettingFragment();
    }
}
