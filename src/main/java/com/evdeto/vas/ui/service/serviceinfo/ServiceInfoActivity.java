/*
 * Shows a ServiceInfoFragment for the service code in the intent. The code, the visibleOption flag
 * and the suggested flag are read from the extras and handed to the fragment, which is added to
 * service_container.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.galtanor.vas.R;

import app.velteto.EmptyServiceViewModel;

import app.ui.BaseActivity;

public class ServiceInfoActivity extends BaseActivity<EmptyServiceViewModel> {

    private String naCode;
    private boolean suggested;
    private boolean visibleOption = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_service);

        readIntentExtras();

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addInfoFragment();
        }
    }

    @Override
    protected Class<EmptyServiceViewModel> createViewModelClass() {
        return EmptyServiceViewModel.class;
    }

    /**
     * Missing extras give a null code and false flags; unlike readNaCode in BaseServiceActivity,
     * this method does not check for a null intent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        naCode = intent.getStringExtra("naCode");
        suggested = intent.getBooleanExtra("suggested", false);
        visibleOption = intent.getBooleanExtra("visibleOption", false);
    }

    private void addInfoFragment() {
        ServiceInfoFragment infoFragment = new ServiceInfoFragment();
        // suggested goes through a setter, while the code and visibleOption travel in the
        // arguments Bundle.
        infoFragment.setSuggested(suggested);

        Bundle extras = new Bundle();
        extras.putString("naCode", naCode);
        extras.putBoolean("visibleOption", visibleOption);
        infoFragment.setArguments(extras);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.service_container, infoFragment, "infoFragment");
        ft.commit();
    }
}
