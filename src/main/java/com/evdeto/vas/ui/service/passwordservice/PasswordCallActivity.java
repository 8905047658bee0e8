/*
 * Service screen whose content is a new PasswordServiceFragment on each createContentFragment
 * call; onCreate adds nothing to BaseServiceActivity's own setup.
 */
package com.evdeto.vas.ui.service.passwordservice;

import android.os.Bundle;

import app.passwordcall.PasswordServiceFragment;

import app.velteto.ServiceDetailBaseFragment;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class PasswordCallActivity extends BaseServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new PasswordServiceFragment();
    }
}
