/*
 * Supplies a new PasswordServiceFragment as its content, the same fragment type
 * PasswordCallActivity uses, and leaves all of onCreate to BaseServiceActivity.
 */
package com.evdeto.vas.ui.service.passwordservice;

import android.os.Bundle;

import app.passwordcall.PasswordServiceFragment;

import app.velteto.ServiceDetailBaseFragment;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class ReceiverPasswordActivity extends BaseServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new PasswordServiceFragment();

    }
}
