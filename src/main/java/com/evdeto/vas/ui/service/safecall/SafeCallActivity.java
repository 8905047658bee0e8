package com.evdeto.vas.ui.service.safecall;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galtanor.vas.R;

import app.safecall.presenter.SafeCallViewModel;
import app.safecall.presenter.SafeNumberFragment;
import app.tars.bridge.TarsResultStatus;

import servicebase.BaseFragment;
import servicebase.ServiceContainerActivity;

/**
 * Opens SafeCallFragment for an existing number passed as numberInfo; otherwise it opens
 * SafeNumberFragment.
 */
public class SafeCallActivity extends ServiceContainerActivity {

    @Override
    public BaseFragment createFragment() {

        final Intent intent = getIntent();
        // A missing intent or a missing numberInfo extra both lead to SafeNumberFragment.
        if (null == intent || null == intent.getParcelableExtra("numberInfo")) {
            return new SafeNumberFragment();
        }

        final Bundle args = new Bundle();
        args.putParcelable("numberInfo", intent.getParcelableExtra("numberInfo"));
        args.putString("naCode", naCode);

        final SafeCallFragment safeCallFragment = new SafeCallFragment();
        safeCallFragment.y4(args);

        return safeCallFragment;
    }

    @Override
    protected Class<SafeCallViewModel> getViewModelClass() {
        return SafeCallViewModel.class;
    }

    /**
     * Back is swallowed while the current fragment is a TarsResultStatus reporting success; any
     * other fragment goes back normally.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();

        final Fragment currentFragment = r2().X(R.id.service_container);
        if (!(currentFragment instanceof TarsResultStatus) || !((TarsResultStatus) currentFragment).isSuccess()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(androidx.databinding.e_2.g(this, R.layout.activity_base_service).q());
    }
}
