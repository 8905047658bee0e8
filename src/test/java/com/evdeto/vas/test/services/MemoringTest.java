/*
 * Robolectric tests of the T-Memoring settings screen and of the premium screen's move button.
 * openMemoring and openPremium join a service for the test account and build the activity with its
 * naCode extra. Each returns only when Svc.until reports a given view ready, and openMemoring also
 * clears the stored tmemoring config first. Tests that set TestServer fault fields or seed the
 * member's store reset them in finally blocks.
 */
package com.evdeto.vas.test.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.service.memoringpremium.SolritoPremiumActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vasserver.VasServer;

@RunWith(RobolectricTestRunner.class)
public class MemoringTest {

    /**
     * The wait on move_button fails the test unless the button is found before any tap.
     */
    static SolritoPremiumActivity openPremium() {
        VasServer.Member m = TestAccount.login();
        Svc.join(m, "NA00004687");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolritoPremiumActivity.class).putExtra("naCode", "NA00004687");
        SolritoPremiumActivity a = Robolectric.buildActivity(SolritoPremiumActivity.class, intent).setup().get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.move_button) != null));
        return a;
    }

    /** Without the companion app, "move" opens its store page. */
    @Test
    public void premiumOpensStorePageWithoutApp() {
        SolritoPremiumActivity a = openPremium();
        a.findViewById(R.id.move_button).performClick();
        // No launchable companion package is registered here, so the tap must start an ACTION_VIEW
        // intent for the store page.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sk.vas.memoringp", next.getDataString());
    }

    /** The T-Memoring config loads; the "active" switch is saved on the server. */
    @Test
    public void memoringActiveSaved() {
        VasServer.Member m = TestAccount.login();
        com.evdeto.vas.ui.service.solrito.SolritoActivity a = openMemoring(m);
        android.widget.CompoundButton sw = a.findViewById(R.id.active_switch);
        // The switch starts unchecked. One click must make the stored isActive true.
        assertEquals(false, sw.isChecked());
        sw.performClick();
        assertTrue(Svc.until(() -> Svc.obj(m, "tmemoring").get("isActive").getAsBoolean()));
        // the default-day switch (on from the config) is turned off and stored too
        android.widget.CompoundButton day = a.findViewById(R.id.default_switch_btn);
        // The default-day switch must be enabled before it is clicked.
        assertTrue(Svc.until(day::isEnabled));
        day.performClick();
        // The day switch, on from the config, is turned off and must be stored as false.
        assertTrue(Svc.until(() -> !Svc.obj(m, "tmemoring").get("isDefaultDayUse").getAsBoolean()));
        // Turning the day switch off must leave the stored isActive true.
        assertTrue(Svc.obj(m, "tmemoring").get("isActive").getAsBoolean());
    }

    /** A save the server refuses puts the switch back: the screen and the stored switch keep what the server holds. */
    @Test
    public void refusedSaveRestoresTheSwitch() {
        VasServer.Member m = TestAccount.login();
        com.evdeto.vas.ui.service.solrito.SolritoActivity a = openMemoring(m);
        android.widget.CompoundButton sw = a.findViewById(R.id.active_switch);
        // TestServer answers with TC500 on the request matching faultRequest. The config is loaded
        // before faultRequest is set, so only the save is refused.
        com.evdeto.vas.TestServer.get().faultCode = "TC500";
        com.evdeto.vas.TestServer.get().faultRequest = "PUT /tmemoring/v1/config";
        try {
            sw.performClick();
            // Success needs the switch enabled again and the failure text as the latest toast.
            // String.valueOf turns a missing toast into "null" rather than calling equals on null.
            assertTrue(Svc.until(() -> sw.isEnabled()
                    && a.getString(R.string.service_setting_failed).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
            assertEquals(false, sw.isChecked());
            // The local preference under NA00004195ACTIVE must also stay off.
            assertEquals(false, app.prefs.ServicePreferences.isServiceSwitchOn("NA00004195ACTIVE"));
            // The server copy keeps isActive false.
            assertEquals(false, Svc.obj(m, "tmemoring").get("isActive").getAsBoolean());
        } finally {
            // Clearing faultRequest means later requests no longer match the failing one.
            com.evdeto.vas.TestServer.get().faultRequest = null;
        }
    }

    /** T-Memoring's settings screen, opened once its config has loaded. */
    static com.evdeto.vas.ui.service.solrito.SolritoActivity openMemoring(VasServer.Member m) {
        // The stored config is removed before joining. The wait below passes only when
        // default_switch_btn exists and is checked, which is how the test knows the config has
        // loaded.
        m.store.remove("tmemoring");
        Svc.join(m, "NA00004195");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evdeto.vas.ui.service.solrito.SolritoActivity.class)
                .putExtra("naCode", "NA00004195");
        com.evdeto.vas.ui.service.solrito.SolritoActivity a =
                Robolectric.buildActivity(com.evdeto.vas.ui.service.solrito.SolritoActivity.class, intent).setup().get();
        assertTrue(Svc.until(() -> a.findViewById(R.id.default_switch_btn) != null
                && ((android.widget.CompoundButton) a.findViewById(R.id.default_switch_btn)).isChecked()));
        return a;
    }

    /** With the companion app installed, "move" starts its launch intent. */
    @Test
    public void premiumHandsOverToInstalledApp() {
        // Registers a launcher activity for the companion package in the shadow package manager,
        // so the premium screen can find a launch intent for it.
        android.content.ComponentName main = new android.content.ComponentName("com.sk.vas.memoringp", "com.sk.vas.memoringp.Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
        SolritoPremiumActivity a = openPremium();
        a.findViewById(R.id.move_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The started intent must target exactly the registered component.
        assertEquals(main, next.getComponent());
    }

    /** Stepping through the months stops at 12 and at 1, where the buttons are disabled. */
    @Test
    public void monthButtonsStopAtYearEnds() {
        VasServer.Member m = TestAccount.login();
        // Twelve month entries are seeded, each with one memo whose idx equals its month number.
        for (int month = 1; month <= 12; month++) Svc.list(m, "tmemoringMonths").add(com.google.gson.JsonParser.parseString(
                "{month:" + month + ", contentList:[{idx:" + month + ", date:1, description:'Memo'}]}"));
        try {
            com.evdeto.vas.ui.service.solrito.SolritoActivity a = openMemoring(m);
            // The wait needs a non-empty list before the month buttons are used.
            assertTrue(Svc.until(() -> a.findViewById(R.id.recycler_view) != null
                    && ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0));
            android.view.View next = a.findViewById(R.id.next_button), previous = a.findViewById(R.id.previous_button);
            android.widget.TextView label = a.findViewById(R.id.month_view);
            // At most 12 clicks, stopping once next disables. From any starting month the label
            // must end on 12, with only previous enabled.
            for (int i = 0; i < 12 && next.isEnabled(); i++) next.performClick();
            assertEquals(a.getString(R.string.service_solrito_basic_month_d, 12), label.getText().toString());
            assertTrue(!next.isEnabled() && previous.isEnabled());
            // This goes back down the same way and must end on month 1, with only next enabled.
            for (int i = 0; i < 12 && previous.isEnabled(); i++) previous.performClick();
            assertEquals(a.getString(R.string.service_solrito_basic_month_d, 1), label.getText().toString());
            assertTrue(!previous.isEnabled() && next.isEnabled());
        } finally {
            // Removing the month data means later openMemoring calls load no months.
            m.store.remove("tmemoringMonths");
        }
    }
}
