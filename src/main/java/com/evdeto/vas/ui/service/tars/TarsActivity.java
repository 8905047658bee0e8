package com.evdeto.vas.ui.service.tars;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import base.BaseFragment;

import com.galtanor.vas.R;

import app.tars.bridge.TarsResultStatus;
import app.service.tars.TarsFragment;

public class TarsActivity extends BaseActivity {
    @Override
    public BaseFragment createContentFragment() {
        // Joined users get the main service screen and everyone else gets the settings screen.
        return isJoined ? new TarsFragment() : new TarsSettingsFragment();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the screen may close.
        hideKeyboard();
        Fragment tarsFragment = r2().X(R.id.service_container);
        // Back is ignored while the shown fragment reports a successful result. Any other
        // fragment, or a result that is not a success, lets back proceed as usual.
        if (!(tarsFragment instanceof TarsResultStatus) || !((TarsResultStatus) tarsFragment).isSuccess()) {
            super.onBackPressed();
        }
    }
}
