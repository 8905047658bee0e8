/*
 * Hosts the TARS on/off setting fragment and, like the main TARS screen, ignores Back while the
 * container's fragment reports success.
 */
package com.evdeto.vas.ui.service.tars;

import androidx.fragment.app.Fragment;

import ui.service.base.ServiceBaseActivity;
import ui.service.base.ServiceBaseFragment;

import com.galtanor.vas.R;

import app.tars.bridge.TarsResultStatus;

public class TarsOnOffActivity extends ServiceBaseActivity {
    @Override
    public ServiceBaseFragment createContentFragment() {
        return new TarsSettingFragment();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden even when Back is then ignored.
        hideKeyboard();
        Fragment tarsFragment = getSupportFragmentManager().findFragmentById(R.id.service_container);
        if (!(tarsFragment instanceof TarsResultStatus) || !((TarsResultStatus) tarsFragment).isSuccess()) {
            super.onBackPressed();
        }
    }
}
