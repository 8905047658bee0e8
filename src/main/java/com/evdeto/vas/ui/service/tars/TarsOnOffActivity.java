package com.evdeto.vas.ui.service.tars;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import base.BaseFragment;

import com.galtanor.vas.R;

import app.tars.bridge.TarsResultStatus;

public class TarsOnOffActivity extends BaseActivity {
    @Override
    public BaseFragment createContentFragment() {
        // This activity always opens on the setting fragment, whatever the join state.
        return new TarsSettingFragment();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        Fragment tarsFragment = r2().X(R.id.service_container);
        // Back is ignored while the shown fragment reports success; otherwise normal back handling
        // runs.
        if (!(tarsFragment instanceof TarsResultStatus) || !((TarsResultStatus) tarsFragment).isSuccess()) {
            super.onBackPressed();
        }
    }
}
