package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.numberplus.NumberPlusDialogFragment;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.numberplus.PhoneUriUtils;

@RunWith(RobolectricTestRunner.class)
public class NumberPlusTest {

    /** SVC-6 rule: the number is dialled behind the service's prefix, and codes the user typed are not doubled. */
    @Test
    public void prefixRules() {
        assertEquals("tel:*22%2301055556666", PhoneUriUtils.buildTelUri("NA00000295", "*22#01055556666").toString());
        assertEquals("sms:*28101055556666", PhoneUriUtils.buildSmsUri("NA00004073", "01055556666").toString());
        assertEquals("tel:01055556666", PhoneUriUtils.buildTelUri("NA00000001", "010-5555-6666").toString());
    }

    /** SVC-7: the dial pad refuses an empty number, then calls the typed number behind *281. */
    @Test
    public void dialPadCallsWithPrefix() {
        TestAccount.phone();
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        NumberPlusDialogFragment f = NumberPlusDialogFragment.show2(a.getSupportFragmentManager(), null, "NA00004073");
        Svc.until(() -> f.getView() != null);
        shadowOf(a).clearNextStartedActivities();
        f.getView().findViewById(R.id.btn_call).performClick();
        assertEquals(a.getString(R.string.service_num_plus_empty_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        for (int id : new int[] {R.id.btn_0, R.id.btn_1, R.id.btn_0, R.id.btn_2}) f.getView().findViewById(id).performClick();
        f.getView().findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*2810102", call.getDataString());
    }

    /** SVC-8: Number Plus II shows its number; the use switch is saved on the server. */
    @Test
    public void numberPlus2SwitchSaved() {
        vasserver.VasServer.Member m = TestAccount.login();
        com.google.gson.JsonObject st = new com.google.gson.JsonObject();
        st.addProperty("multiNo", "05071234001");
        st.addProperty("multiNoId", "M1");
        st.addProperty("isActivate", false);
        m.store.put("numberplus2", st);
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment f = new com.evdeto.vas.ui.service.numberplus.NumberPlusCustomFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("naCode", "NA00004073");
        f.setArguments(args);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(Svc.until(() -> ((android.widget.TextView) f.getView().findViewById(R.id.number_view)).getText().toString().replace("-", "").contains("05071234001")));
        f.getView().findViewById(R.id.use_switch).performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "numberplus2").get("isActivate").getAsBoolean()));
    }
}
