package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.ui.globalmenu.DeleteAccountActivity;
import com.evdeto.vas.ui.globalmenu.DeleteAccountFragment;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** Issue 7: deleting the account (MENU-6) after SMS authentication, leaving joined services first. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void leavesServicesThenWithdraws() {
        VasServer.Member m = TestAccount.login();
        m.joined.clear();
        m.joined.add("NA00000273");
        DeleteAccountActivity a = Robolectric.setupActivity(DeleteAccountActivity.class);
        Fragment first = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(first instanceof DeleteAccountFragment);
        a.onAuthSuccess();
        MenuWait.until(() -> true);
        a.findViewById(R.id.delete_account_btn).performClick();
        assertFalse(a.findViewById(R.id.delete_account_btn).isEnabled());
        assertTrue(MenuWait.until(() -> MenuWait.dialog() != null));
        assertTrue(MenuWait.message().contains("Call block"));
        MenuWait.press(R.id.button2);
        assertTrue(MenuWait.until(() -> TestServer.get().member(TestAccount.MDN) == null));
        assertTrue(m.joined.isEmpty());
        assertTrue(MenuWait.until(() -> !AccountPreferences.isLoggedIn()));
    }
}
