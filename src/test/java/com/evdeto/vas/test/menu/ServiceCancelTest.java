package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vasserver.VasServer;

/** Issue 8: cancelling a joined service (ServiceSettingDialog). */
@RunWith(RobolectricTestRunner.class)
public class ServiceCancelTest {

    @Test
    public void yesUnsubscribesOnServer() {
        VasServer.Member m = ServiceJoinTest.loadServices(ServiceJoinTest.CALL_BLOCK);
        ServiceInfoActivity a = ServiceJoinTest.open(ServiceJoinTest.CALL_BLOCK);
        Bundle args = new Bundle();
        args.putString("naCode", ServiceJoinTest.CALL_BLOCK);
        ServiceSettingDialog.show(a.getSupportFragmentManager(), args);
        a.getSupportFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ServiceCloseDialog");
        assertTrue(MenuWait.until(() -> d.getView() != null && d.getView().getVisibility() == View.VISIBLE));
        assertFalse(d.isCancelable());
        d.getView().findViewById(R.id.negative_button).performClick();
        assertTrue(MenuWait.until(() -> !m.joined.contains(ServiceJoinTest.CALL_BLOCK)));
    }
}
