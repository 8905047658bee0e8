/*
 * Hosts the call-forwarding screen. The inherited activity setup runs unchanged, and
 * createContentFragment supplies a new CallForwardFragment as its content.
 */
package com.evdeto.vas.ui.service.callForward;

import android.os.Bundle;

import app.velteto.ServiceDetailBaseFragment;
import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

public class CallForwardActivity extends BaseServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ServiceDetailBaseFragment createContentFragment() {
        return new CallForwardFragment();
    }
}
