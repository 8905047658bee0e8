/*
 * Always shows SafeCallFragment, with no SafeNumberFragment fallback and no custom back handling,
 * unlike SafeCallActivity. It passes numberInfo and the inherited naCode as arguments whenever an
 * intent exists.
 */
package com.evdeto.vas.ui.service.safecall;

import android.os.Bundle;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

import app.safecall.presenter.SafeCallViewModel;

import androidx.databinding.DataBindingUtil;

import ui.service.base.ServiceBaseActivity;

public class SafeCallLiteActivity extends ServiceBaseActivity<SafeCallFragment, SafeCallViewModel> {

    @Override
    protected Class<SafeCallViewModel> createViewModelClass() {
        return SafeCallViewModel.class;
    }

    @Override
    public SafeCallFragment createContentFragment() {
        final Bundle args = new Bundle();
        // Without an intent the fragment gets an empty Bundle; with one, numberInfo is null if the
        // extra is absent.
        if (null != getIntent()) {
            args.putParcelable("numberInfo", (NumberInfoDto) getIntent().getParcelableExtra("numberInfo"));
            args.putString("naCode", naCode);
        }

        final SafeCallFragment safeCallFragment = new SafeCallFragment();
        safeCallFragment.setArguments(args);
        return safeCallFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DataBindingUtil.setContentView(this, R.layout.activity_base_service).getRoot());
    }
}
