/*
 * Hosts the SMS manager settings fragment as this service screen's content, and lets that fragment
 * handle key presses before the activity's default handling.
 */
package com.evdeto.vas.ui.service.smsmanager;

import android.view.KeyEvent;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;
import app.smsmanager.ui.SmsManagerSettingFragment;

public class SmsManagerActivity extends BaseServiceActivity {
    private SmsManagerSettingFragment settingFragment;

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        settingFragment = new SmsManagerSettingFragment();
        return settingFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Relies on createContentFragment having already stored the fragment. A true result from
        // the fragment consumes the key; false passes it to the base activity.
        return settingFragment.handleBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
