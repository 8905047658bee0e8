/*
 * Hosts the TARS service screen. It picks its content fragment when the screen is created and
 * ignores Back once the shown fragment reports a successful result.
 */
package com.evdeto.vas.ui.service.tars;

import androidx.fragment.app.Fragment;

import ui.service.base.ServiceBaseActivity;
import ui.service.base.ServiceBaseFragment;

import com.galtanor.vas.R;

import app.tars.bridge.TarsResultStatus;
import app.service.tars.TarsFragment;

public class TarsActivity extends ServiceBaseActivity {
    @Override
    public ServiceBaseFragment createContentFragment() {
        // A migration (the card's tarsMigration extra) gets the ARS choice screen; otherwise the settings screen.
        return tarsMigration ? new TarsFragment() : new TarsSettingsFragment();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        Fragment tarsFragment = getSupportFragmentManager().findFragmentById(R.id.service_container);
        // Back is ignored only while the fragment in the service container is a TarsResultStatus
        // that reports success. Any other fragment, or an unsuccessful result, goes back normally.
        if (!(tarsFragment instanceof TarsResultStatus) || !((TarsResultStatus) tarsFragment).isSuccess()) {
            super.onBackPressed();
        }
    }
}
