/*
 * Supplies the Number Plus settings fragment as this service screen's content, passing it the
 * naCode value from the base activity in its arguments under the key "naCode".
 */
package com.evdeto.vas.ui.service.numberplus;

import android.os.Bundle;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import app.velteto.ServiceDetailBaseFragment;

import app.numberplus.NumberPlusSettingFragment;

/**
 * 넘버플러스 서비스 화면.
 */
public class NumberPlusActivity extends BaseServiceActivity {

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        Bundle extras = new Bundle();
        extras.putString("naCode", naCode);
        NumberPlusSettingFragment settingFragment = new NumberPlusSettingFragment();
        settingFragment.setArguments(extras);

        return settingFragment;
    }
}
