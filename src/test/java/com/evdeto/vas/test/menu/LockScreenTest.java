/*
 * Tests the lock password and the lock-screen switch under Robolectric. type taps the keypad of
 * PasswordSettingActivity's first fragment one digit at a time, then moves the main looper's clock
 * forward. title reads that fragment's heading, which shows whether the entry is on the first step
 * or the repeat step. The password tests walk through matching and mismatching entries and read
 * the outcome from AccountPreferences. The switch test shows that the switch turns on only after
 * the password screen returns RESULT_OK, and that turning it off clears the password.
 */
package com.evdeto.vas.test.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.ui.globalmenu.LockScreenSettingActivity;
import com.evdeto.vas.ui.globalmenu.PasswordSettingActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AccountPreferences;

/** Lock-screen settings and setting the lock password. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    static void type(PasswordSettingActivity a, String digits) {
        // The keypad is the view of the activity's first fragment, so the same lookup works for
        // both entry steps.
        View keypad = a.getSupportFragmentManager().getFragments().get(0).getView();
        int[] ids = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // c - '0' turns each digit character into an index, so "1357" presses btn_1, btn_3, btn_5
        // and btn_7; a character that is not a digit falls outside the array.
        for (char c : digits.toCharArray()) keypad.findViewById(ids[c - '0']).performClick();
        // Advancing the looper's clock by 600 ms lets any step the screen posts with a delay after
        // the last digit run before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    static String title(PasswordSettingActivity a) {
        // Wrapping getText in String.valueOf turns the heading into a plain string for the
        // equality checks.
        return String.valueOf(((android.widget.TextView) a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.title)).getText());
    }

    @Test
    public void passwordIsEnteredTwiceThenSaved() {
        TestAccount.login();
        PasswordSettingActivity a = Robolectric.setupActivity(PasswordSettingActivity.class);
        assertEquals(a.getString(R.string.global_menu_password_input), title(a));
        type(a, "1357");
        assertEquals(a.getString(R.string.global_menu_password_again), title(a));
        type(a, "1357");
        // A matching second entry closes the screen with RESULT_OK and saves the password.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(AccountPreferences.isPasswordSaved());
    }

    @Test
    public void mismatchShowsErrorAndKeepsNoPassword() {
        TestAccount.login();
        PasswordSettingActivity a = Robolectric.setupActivity(PasswordSettingActivity.class);
        type(a, "1357");
        // A different second entry is the first mismatch; nothing is saved and the error text
        // shows.
        type(a, "2468");
        assertFalse(a.isFinishing());
        assertTrue(MenuWait.shows(a.getSupportFragmentManager().getFragments().get(0).getView(),
                a.getString(R.string.global_menu_password_not_match)));
        assertFalse(AccountPreferences.isPasswordSaved());
        // Third mismatch: the entry starts over from the first step, and a new pair is saved.
        for (int i = 0; i < 2; i++) {
            // Advancing 1100 ms lets the error pass, so the screen is back on the repeat step
            // before the next mismatch.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            assertEquals(a.getString(R.string.global_menu_password_again), title(a));
            type(a, "2468");
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // After the third mismatch the heading is back on the first step.
        assertEquals(a.getString(R.string.global_menu_password_input), title(a));
        type(a, "2468");
        type(a, "2468");
        assertTrue(a.isFinishing());
        assertTrue(AccountPreferences.isPasswordMatch("2468"));
    }

    @Test
    public void lockSwitchNeedsPasswordAndOffClearsIt() {
        TestAccount.login();
        LockScreenSettingActivity a = Robolectric.setupActivity(LockScreenSettingActivity.class);
        SwitchCompat lock = a.findViewById(R.id.menu_setting_password).findViewById(R.id.switch_btn);
        // With no saved password the switch cannot be toggled directly.
        assertFalse(lock.isClickable());
        // Tapping the row instead opens the password screen.
        a.findViewById(R.id.menu_setting_password).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PasswordSettingActivity.class.getName(), next.getComponent().getClassName());
        AccountPreferences.setLoginPassword("1357");
        // The password is saved directly and the result is handed back by hand, as if
        // PasswordSettingActivity had finished with RESULT_OK.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(lock.isChecked());
        assertTrue(lock.isClickable());
        // Once a password exists, the change-password row becomes visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_change_password).getVisibility());
        lock.performClick();
        // Turning the switch off removes the saved password.
        assertFalse(AccountPreferences.isPasswordSaved());
    }
}
