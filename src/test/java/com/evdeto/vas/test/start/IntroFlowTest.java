/*
 * Robolectric tests that start IntroActivity against the VasServer and follow where it leads: the
 * permission notice, the maintenance and update dialogs, the terms screen and the step into
 * MainActivity. Some tests change the server's catalogue and put it back in a finally block.
 * Others change the shadowed telephony or network state or the logged-in member's record.
 * startIntro settles after setup, so the splash delay and the first server answers have passed
 * before a test looks at the screen.
 */
package com.evdeto.vas.test.start;

import static com.evdeto.vas.test.start.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.ui.intro.IntroActivity;
import com.evdeto.vas.ui.main.MainActivity;
import com.galtanor.vas.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.prefs.AccountPreferences;
import app.prefs.AppPreferences;
import app.util.Version;
import vasserver.VasServer;

/** The start path from IntroActivity: splash, permissions, maintenance, update, terms, init. */
@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity startIntro() throws InterruptedException {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        settle();
        return intro;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void newUserAgreesToTermsAndReachesMain() throws Exception {
        TestServer.get();
        TestAccount.phone();
        Activity intro = startIntro();
        assertTrue(texts(intro).contains(str(R.string.initial_terms_title)));
        // The agree button starts disabled, and the all-agree row is what enables it; afterwards
        // TTC01 is expected among the agreed term codes kept in the app's preferences.
        assertFalse(intro.findViewById(R.id.btn_agree).isEnabled());
        intro.findViewById(R.id.terms_all_agree_container).performClick();
        intro.findViewById(R.id.btn_agree).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(AppPreferences.getAgreeTermsUrlCodeList().contains("TTC01"));
    }

    /** CORE-5: MTC03 terms are not listed; agree waits for every MTC02 term and the over-14 box, not the optional one. */
    @Test
    public void termsDropMtc03AndAgreeWaitsForEveryMandatoryTermAndOver14() throws Exception {
        TestServer.get(); // its catalogue holds MTC03 terms: the licences (TTC05), a service's terms (TTC07) …
        TestAccount.phone();
        Activity intro = startIntro();
        android.view.ViewGroup rows = intro.findViewById(R.id.terms_container);
        // Three rows remain once the MTC03 terms are left out.
        assertEquals(3, rows.getChildCount());
        assertFalse(String.join("|", texts(intro)).contains("Open source licences"));
        View agree = intro.findViewById(R.id.btn_agree);
        rows.getChildAt(0).findViewById(R.id.terms_checkbox).performClick();
        rows.getChildAt(1).findViewById(R.id.terms_checkbox).performClick();
        // Checking rows 0 and 1 is not enough; adding the over-14 box enables agree, so both of
        // those rows are mandatory.
        assertFalse(agree.isEnabled());
        intro.findViewById(R.id.check_over_14).performClick();
        assertTrue(agree.isEnabled());
        rows.getChildAt(1).findViewById(R.id.terms_checkbox).performClick();
        rows.getChildAt(2).findViewById(R.id.terms_checkbox).performClick();
        // Unchecking row 1 and checking row 2 disables agree again, so row 2 is the optional one.
        assertFalse(agree.isEnabled());
    }

    @Test
    public void permissionNoticeAsksForPermissionsThenContinues() throws Exception {
        TestServer.get();
        Activity intro = startIntro();
        // The start is expected to stop at the permission notice; its right button sends the
        // permission request that is read below.
        assertNotNull(intro.findViewById(R.id.btn_right));
        intro.findViewById(R.id.btn_right).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        TestAccount.phone();
        int[] granted = new int[request.requestedPermissions.length];
        // Every requested permission is answered as granted before the result is handed to the
        // activity.
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle();
        assertTrue(texts(intro).contains(str(R.string.initial_terms_title)));
    }

    /** CORE-2: one refusal offers the app's settings; coming back still without the grant says so. */
    @Test
    public void refusedPermissionOffersSettingsThenSaysNotGranted() throws Exception {
        TestServer.get();
        Activity intro = startIntro();
        intro.findViewById(R.id.btn_right).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only the first permission
        // is refused: for three requested permissions the results are DENIED, GRANTED, GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        assertTrue(dialogTexts().contains(str(R.string.optional_permission_setting_notice_message)));
        clickDialog(R.id.button2);
        // The positive button opens the app's details settings for a result; answering
        // RESULT_CANCELED stands for coming back without the grant.
        Intent settings = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(intro).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(dialogTexts().contains(str(R.string.permission_not_granted_message)));
    }

    @Test
    public void maintenanceShowsTheServersNotice() throws Exception {
        JsonObject status = TestServer.get().catalog.getAsJsonObject("serverStatus");
        TestAccount.phone();
        // isNormalStatus is set as a string; 0 turns maintenance on, and the contents text is
        // expected on the intro screen.
        status.addProperty("isNormalStatus", "0");
        status.addProperty("contents", "Back at six");
        try {
            assertTrue(texts(startIntro()).contains("Back at six"));
        } finally {
            // The finally block puts the catalogue back even when the assertion fails, so later
            // starts read the normal values.
            status.addProperty("isNormalStatus", "1");
            status.addProperty("contents", "All services are running.");
        }
    }

    @Test
    public void optionalUpdateDeclinedIsNotOfferedAgain() throws Exception {
        JsonObject version = TestServer.get().catalog.getAsJsonObject("appVersion");
        TestAccount.phone();
        // 1.9.0 is above the app's 1.8.3, so an optional update is offered.
        version.addProperty("version", "1.9.0");
        try {
            startIntro();
            assertTrue(dialogTexts().contains(str(R.string.dialog_msg_update_optional)));
            // button1 is the negative action, so this declines the update; the declined version is
            // then stored, and the second start goes straight to the terms.
            clickDialog(R.id.button1);
            assertFalse(AccountPreferences.getUpdateVersion().isLowerThan(Version.parse("1.9.0")));
            Activity again = startIntro();
            assertTrue(texts(again).contains(str(R.string.initial_terms_title)));
        } finally {
            version.addProperty("version", "1.8.3");
        }
    }

    @Test
    public void forcedUpdateShowsTheMandatoryDialog() throws Exception {
        JsonObject version = TestServer.get().catalog.getAsJsonObject("appVersion");
        TestAccount.phone();
        // A mandatory version of 2.0.0, above the app's 1.8.3, brings the mandatory dialog
        // instead; 1.0.0 is put back afterwards.
        version.addProperty("mandatoryUpdateVersion", "2.0.0");
        try {
            startIntro();
            assertTrue(dialogTexts().contains(str(R.string.dialog_msg_update_mandatory)));
        } finally {
            version.addProperty("mandatoryUpdateVersion", "1.0.0");
        }
    }

    @Test
    public void loggedInStartBindsTheDeviceAndSendsThePushToken() throws Exception {
        VasServer.Member member = TestAccount.login();
        member.agreements.put("TTC01", "ATC01");
        member.agreements.put("TTC02", "ATC01");
        // With both agreements set, no terms screen appears; the cleared device token being set
        // again shows that the start bound the device.
        member.deviceToken = null;
        startIntro();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(member.deviceToken);
    }

    @Test
    public void updatedTermsAfterInitAreSentToTheServer() throws Exception {
        VasServer.Member member = TestAccount.login();
        // Clearing every agreement makes the terms screen appear after init, so the test waits for
        // the agree button before tapping it.
        member.agreements.clear();
        member.deviceToken = null;
        Activity intro = startIntro();
        until(() -> intro.findViewById(R.id.btn_agree) != null);
        intro.findViewById(R.id.terms_all_agree_container).performClick();
        intro.findViewById(R.id.btn_agree).performClick();
        // The device token arriving marks the end of the start calls, after which the TTC01
        // agreement is expected on the server.
        until(() -> member.deviceToken != null);
        assertEquals("ATC01", member.agreements.get("TTC01"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anotherLineNumberShowsTheLoginError() throws Exception {
        TestAccount.login();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A line number other than the logged-in account's makes the start end in the login error
        // dialog.
        shadowOf(tm).setLine1Number("01099998888");
        startIntro();
        assertTrue(dialogTexts().contains(str(R.string.dialog_msg_login_error)));
    }

    @Test
    public void networkOffShowsTheNetworkMessage() throws Exception {
        TestServer.get();
        TestAccount.phone();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        startIntro();
        assertTrue(dialogTexts().contains(str(R.string.dialog_msg_network)));
    }
}
