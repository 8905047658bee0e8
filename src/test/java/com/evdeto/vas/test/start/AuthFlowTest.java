/*
 * Robolectric tests of the SMS-code and birth-date checks on StartAuthActivity and
 * PasswordRecoveryActivity, run against the VasServer from TestServer.get(). smsCodeSent brings a
 * screen to the point where the server has issued a code and the SmsAuthDialog holds its index.
 * logIn then types that code through enter, waits for the birth-date input and types the date.
 * Flow's until returns without failing when its time runs out, so the assertion after each wait is
 * what reports a miss.
 */
package com.evdeto.vas.test.start;

import static com.evdeto.vas.test.start.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.vas.TestAccount;
import com.evdeto.vas.TestServer;
import com.evdeto.vas.ui.PasswordRecoveryActivity;
import com.evdeto.vas.ui.globalmenu.PasswordSettingActivity;
import com.evdeto.vas.ui.auth.StartAuthActivity;
import com.galtanor.vas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AccountPreferences;
import vasserver.VasServer;

/** Log in and sign up on StartAuthActivity: SMS code (SmsAuthDialog), then birth date (AuthorizationFragment). */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    private final VasServer server = TestServer.get();

    /** Opens the start screen, taps the button and has the replacement send an SMS code. */
    static Activity smsCodeSent(int startButton) throws InterruptedException {
        Activity auth = Robolectric.buildActivity(StartAuthActivity.class).setup().get();
        auth.findViewById(startButton).performClick();
        settle();
        return smsCodeSent(auth, startButton);
    }

    /**
     * This overload is public so other tests can reuse it on an activity they built. Any
     * startButton other than btn_sign_up, such as the 0 the recovery test passes, skips the terms
     * step.
     */
    public static Activity smsCodeSent(Activity auth, int startButton) throws InterruptedException {
        VasServer server = TestServer.get();
        if (startButton == R.id.btn_sign_up) {
            auth.findViewById(R.id.terms_all_agree_container).performClick();
            auth.findViewById(R.id.btn_agree).performClick();
            settle();
        }
        // Clearing the last code first means the wait below is met only by a code the server
        // issues for this retry tap, not by one left from an earlier request.
        server.lastSmsCode = null;
        auth.findViewById(R.id.cert_retry_btn).performClick();
        until(() -> server.lastSmsCode != null && smsIndex(auth) > -1); // the app's answer: the index the check sends
        return auth;
    }

    /** The SMS code's index that the screen has from the server's answer, -1 before it. */
    private static int smsIndex(Activity auth) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) auth).getSupportFragmentManager().getFragments()) {
            // Reads the dialog's private smsIndex field by reflection; when no SmsAuthDialog is
            // attached, the loop ends and -1 is returned.
            if (f instanceof com.evdeto.vas.ui.auth.SmsAuthDialog) return org.robolectric.util.ReflectionHelpers.getField(f, "smsIndex");
        }
        return -1;
    }

    private void enter(Activity auth, int input, String text) throws InterruptedException {
        ((EditText) auth.findViewById(input)).setText(text);
        // The code step and the birth-date step both submit through the same R.id.button, so this
        // one helper serves both.
        auth.findViewById(R.id.button).performClick();
        settle();
    }

    /** Types the SMS code, then (on the identity check that follows) the birth date. */
    private void logIn(Activity auth, String birth) throws InterruptedException {
        enter(auth, R.id.cert_input, server.lastSmsCode);
        // The birth-date input appears only after the code step has run, so the test waits for it
        // before typing.
        until(() -> auth.findViewById(R.id.input) != null);
        enter(auth, R.id.input, birth);
    }

    @Test
    public void memberLogsInWithSmsCodeAndBirthDate() throws Exception {
        TestAccount.phone();
        VasServer.Member member = server.member(TestAccount.MDN);
        // Signs the test account in on the server only when it is not already a member there, so a
        // member left by another test is reused.
        if (member == null) server.signIn(TestAccount.MDN, TestAccount.BIRTH);
        server.member(TestAccount.MDN).agreements.put("TTC01", "ATC01");
        server.member(TestAccount.MDN).agreements.put("TTC02", "ATC01");
        Activity auth = smsCodeSent(R.id.btn_login);
        logIn(auth, TestAccount.BIRTH);
        until(auth::isFinishing);
        assertTrue(auth.isFinishing());
        assertTrue(AccountPreferences.isLoggedIn());
    }

    @Test
    public void newUserSignsUpAfterTheTerms() throws Exception {
        TestAccount.phone();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A line number that is not the test account's sends the screen down the sign-up path for
        // that number; the last assertion reads the TTC02 agreement the server stored for it.
        shadowOf(tm).setLine1Number("01055501234");
        Activity auth = smsCodeSent(R.id.btn_sign_up);
        logIn(auth, "851224");
        until(auth::isFinishing);
        assertTrue(auth.isFinishing());
        assertEquals("ATC01", server.member("01055501234").agreements.get("TTC02"));
    }

    @Test
    public void pinRecoveryChecksThePersonThenOpensPasswordSetting() throws Exception {
        TestAccount.login();
        Activity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PasswordRecoveryActivity.class).putExtra("SupportsNavigation", true)).setup().get();
        settle();
        // Passing 0 as the start button skips the terms step. After the checks, the recovery
        // screen starts PasswordSettingActivity for a result, and feeding RESULT_OK back is
        // expected to finish it.
        logIn(smsCodeSent(recovery, 0), TestAccount.BIRTH);
        until(() -> shadowOf(recovery).peekNextStartedActivityForResult() != null);
        Intent setting = shadowOf(recovery).getNextStartedActivityForResult().intent;
        assertEquals(PasswordSettingActivity.class.getName(), setting.getComponent().getClassName());
        shadowOf(recovery).receiveResult(setting, Activity.RESULT_OK, null);
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        TestAccount.phone();
        Activity auth = smsCodeSent(R.id.btn_login);
        // Picks a code that cannot match: when the server's code is 000000 the test types 111111,
        // and otherwise it types 000000.
        enter(auth, R.id.cert_input, server.lastSmsCode.equals("000000") ? "111111" : "000000");
        until(() -> ((TextView) auth.findViewById(R.id.cert_error_msg)).length() > 0);
        assertEquals("The code is not correct", ((TextView) auth.findViewById(R.id.cert_error_msg)).getText().toString());
    }

    @Test
    public void badBirthDateShowsTheInputError() throws Exception {
        TestAccount.phone();
        Activity auth = smsCodeSent(R.id.btn_login);
        // 901345 is expected to be rejected; logIn already settles after submitting, so the error
        // is read straight away.
        logIn(auth, "901345");
        assertEquals(str(R.string.auth_input_error_individual), ((TextView) auth.findViewById(R.id.error)).getText().toString());
    }

    /** CORE-9: confirm takes exactly six characters; "done" while confirm is off shows the input error. */
    @Test
    public void smsCodeNeedsSixCharacters() throws Exception {
        TestAccount.phone();
        Activity auth = smsCodeSent(R.id.btn_login);
        EditText code = auth.findViewById(R.id.cert_input);
        code.setText("12345");
        assertFalse(auth.findViewById(R.id.button).isEnabled());
        // The IME done action is what shows the error for five characters, because the button is
        // disabled and a tap would do nothing.
        code.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(str(R.string.sms_auth_input_error), ((TextView) auth.findViewById(R.id.cert_error_msg)).getText().toString());
        code.setText("123456");
        assertTrue(auth.findViewById(R.id.button).isEnabled());
        assertEquals("", ((TextView) auth.findViewById(R.id.cert_error_msg)).getText().toString());
    }

    /** CORE-10: logging in with a number that is no member (AU714) offers sign-up, which joins it. */
    @Test
    public void loginOfANonMemberOffersSignUp() throws Exception {
        TestAccount.phone();
        // Four random digits, zero-padded, end the number: for example, 42 gives 01055510042, so a
        // new number is unlikely to be a member already.
        String mdn = "0105551" + String.format("%04d", new java.util.Random().nextInt(10000));
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(mdn);
        Activity auth = smsCodeSent(R.id.btn_login);
        logIn(auth, "851224");
        assertTrue(dialogTexts().contains("Not a member"));
        clickDialog(R.id.button2);
        until(() -> server.member(mdn) != null);
        // The birth date typed at login becomes the new member's certKey, which shows that sign-up
        // used the identity already entered.
        assertEquals("851224", server.member(mdn).certKey);
    }
}
