/*
 * Hosts the safe call service and picks its content from the launch intent. Without a numberInfo
 * extra, or without an intent, it shows SafeNumberFragment; with one, it shows SafeCallFragment,
 * whose arguments are that numberInfo and the naCode field inherited from ServiceBaseActivity.
 * Back is ignored while the fragment in service_container implements TarsResultStatus and reports
 * success.
 */
package com.evdeto.vas.ui.service.safecall;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galtanor.vas.R;

import app.safecall.presenter.SafeCallViewModel;
import app.safecall.presenter.SafeNumberFragment;
import app.tars.bridge.TarsResultStatus;

import androidx.databinding.DataBindingUtil;

import ui.service.base.ServiceBaseActivity;
import ui.service.base.ServiceBaseFragment;

public class SafeCallActivity extends ServiceBaseActivity<ServiceBaseFragment, SafeCallViewModel> {

    @Override
    public ServiceBaseFragment createContentFragment() {

        final Intent intent = getIntent();
        if (null == intent || null == intent.getParcelableExtra("numberInfo")) {
            return new SafeNumberFragment();
        }

        final Bundle args = new Bundle();
        // The intent extra is copied into fragment arguments under the same key, together with the
        // naCode field inherited from ServiceBaseActivity.
        args.putParcelable("numberInfo", intent.getParcelableExtra("numberInfo"));
        args.putString("naCode", naCode);

        final SafeCallFragment safeCallFragment = new SafeCallFragment();
        safeCallFragment.setArguments(args);

        return safeCallFragment;
    }

    @Override
    protected Class<SafeCallViewModel> createViewModelClass() {
        return SafeCallViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden on every back press, even one that is then ignored.
        hideSoftKeyboard();

        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.service_container);
        // Back is blocked only when the current fragment is a TarsResultStatus that reports
        // success; any other fragment, or a failed status, goes back as usual.
        if (!(currentFragment instanceof TarsResultStatus) || !((TarsResultStatus) currentFragment).isSuccess()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(DataBindingUtil.setContentView(this, R.layout.activity_base_service).getRoot());
    }
}
