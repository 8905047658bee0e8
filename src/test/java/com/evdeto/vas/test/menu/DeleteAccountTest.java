/*
 * Drives account deletion end to end under Robolectric against TestServer. deleteScreen gives the
 * logged-in member exactly one joined service and opens the account screen through
 * GlobalMenuAccountTest.accountScreen. It follows the delete button into DeleteAccountActivity and
 * passes the SMS code and birth-date steps until DeleteAccountFragment fills the container. Each
 * test then taps delete, confirms the dialog and checks both sides: the server's member record and
 * joined list, and the app's login state in AccountPreferences. MenuWait.until polls the main
 * looper for each asynchronous step.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.test.start.AuthFlowTest;
import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;
import com.evdeto.vas.ui.globalmenu.DeleteAccountActivity;
import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** Deleting the account after SMS authentication, leaving joined services first. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void leavesServicesThenWithdraws() throws Exception {
        // login returns the server-side member record, so the test can later read its joined list
        // directly.
        VasServer.Member m = TestAccount.login();
        DeleteAccountActivity a = deleteScreen(m);
        a.findViewById(R.id.delete_account_btn).performClick();
        // Checked before any idling, so the button must be disabled by the click itself, not by a
        // later server answer.
        assertFalse(a.findViewById(R.id.delete_account_btn).isEnabled());
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        // The confirmation names the joined service, which deleteScreen set to this one service.
        assertTrue(MenuWait.message().contains("Call block"));
        // button2 is the yes button in the app's dialogs, as MenuWait.press documents.
        MenuWait.press(R.id.button2);
        // The withdrawal is finished when the server no longer has a member for this number.
        assertTrue(MenuWait.until(() -> TestServer.get().member(TestAccount.MDN) == null));
        // An empty joined list shows the service was left as part of the withdrawal.
        assertTrue(m.joined.isEmpty());
        assertTrue(MenuWait.until(() -> !AccountPreferences.isLoggedIn()));
    }

    /** A service the server fails to leave stops the withdrawal: its message shows and the screen waits no more. */
    @Test
    public void failedLeaveShowsMessageAndEndsTheWait() throws Exception {
        VasServer.Member m = TestAccount.login();
        DeleteAccountActivity a = deleteScreen(m);
        // Only the request that leaves this one service fails, with the fault code TC500; the
        // other requests run normally.
        TestServer.get().faultCode = "TC500";
        TestServer.get().faultRequest = "DELETE /member/v1/goods/NA00000273";
        try {
            a.findViewById(R.id.delete_account_btn).performClick();
            assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
            MenuWait.press(R.id.button2);
            // Waits for a dialog with this exact message, not just any dialog, because the
            // confirmation dialog was showing a moment earlier.
            assertTrue(MenuWait.until(() -> MenuWait.dialog() != null && MenuWait.message().equals("The request failed")));
            // A v_progress that cannot be found in the view tree means the progress overlay was
            // taken away.
            assertNull(a.findViewById(R.id.v_progress));
            // The failed leave keeps the service joined on the server.
            assertTrue(m.joined.contains("NA00000273"));
        } finally {
            // Reset in finally so the fault never reaches other tests that use the same
            // TestServer.get() instance.
            TestServer.get().faultRequest = null;
        }
    }

    /** With Call block the one joined service: from the account screen through the SMS check to the delete page. */
    private static DeleteAccountActivity deleteScreen(VasServer.Member m) throws Exception {
        // Resets the member to exactly one joined service, so the confirmation text and the leave
        // request are known in advance.
        m.joined.clear();
        m.joined.add("NA00000273");
        AccountSettingActivity account = GlobalMenuAccountTest.accountScreen();
        account.findViewById(R.id.delete_account_btn).performClick();
        // Robolectric records the intent instead of launching it, so the delete screen is built
        // from that recorded intent.
        Intent open = shadowOf(account).getNextStartedActivity();
        DeleteAccountActivity a = Robolectric.buildActivity(DeleteAccountActivity.class, open).setup().get();
        Fragment first = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The screen opens on the verification step, not yet on the delete page.
        assertFalse(first instanceof DeleteAccountFragment);
        // The SMS check: the replacement issues a code, the member types it, then the birth date.
        AuthFlowTest.smsCodeSent(a, R.id.btn_login);
        ((EditText) a.findViewById(R.id.cert_input)).setText(TestServer.get().lastSmsCode);
        // Submitting the code brings up the birth-date step, which is ready once its input field
        // is in the layout.
        a.findViewById(R.id.button).performClick();
        assertTrue(MenuWait.until(() -> a.findViewById(R.id.input) != null));
        ((EditText) a.findViewById(R.id.input)).setText(TestAccount.BIRTH);
        a.findViewById(R.id.button).performClick();
        // Only a correct birth date swaps the container's fragment for the delete page.
        assertTrue(MenuWait.until(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DeleteAccountFragment));
        return a;
    }
}
