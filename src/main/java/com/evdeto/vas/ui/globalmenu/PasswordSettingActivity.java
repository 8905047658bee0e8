/*
 * Runs a two-step password setup inside a lock-screen password dialog: the first entry is held in
 * memory, and the second must match it before it is saved to account preferences and the activity
 * finishes with RESULT_OK. onPasswordEntered picks the step by whether firstPassword is set. A
 * mismatch shows an error and posts a delayed message to the handler. When that message arrives,
 * handleDialogMessage redraws the confirm prompt, or the input prompt after the third mismatch,
 * which also clears the first entry. onDestroy clears the stored entry, the counter and any
 * pending prompt messages.
 */
package com.evdeto.vas.ui.globalmenu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.BaseActivity;

import app.dialog.LockScreenPasswordDialog;
import app.globalmenu.callbacks.PasswordSettingHandlerCallback;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.WeakCallbackHandler;

public class PasswordSettingActivity extends BaseActivity implements LockScreenPasswordDialog.LockScreenPasswordDialogListener {
    private static final int MSG_SHOW_INPUT = 1;
    private static final int MSG_SHOW_CONFIRM = 2;
    private static final int MAX_FAIL_COUNT = 3;

    /**
     * The callback is built with this activity, and the handler below wraps it; the delayed prompt
     * messages from sendDelayedMessage are posted to this handler.
     */
    private final Handler.Callback dialogCallback;
    private final WeakCallbackHandler handler;

    private LockScreenPasswordDialog passwordDialog;
    private String firstPassword;
    /**
     * Counts mismatches against the current firstPassword. It goes back to 0 when MAX_FAIL_COUNT
     * is reached and in onDestroy.
     */
    private int failCount = 0;

    public PasswordSettingActivity() {
        dialogCallback = new PasswordSettingHandlerCallback(this);
        handler = new WeakCallbackHandler(dialogCallback);
    }

    /**
     * Static entry point into the private handleDialogMessage, with the target activity passed
     * explicitly.
     */
    public static boolean dispatchMessage(PasswordSettingActivity activity, Message msg) {
        return activity.handleDialogMessage(msg);
    }

    /**
     * Returns true for every message; any what other than the two prompt codes is ignored. A
     * message arriving after passwordDialog was cleared does nothing.
     */
    private boolean handleDialogMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_INPUT:
                if (passwordDialog != null) {
                    showInputPrompt(passwordDialog);
                }
                break;
            case MSG_SHOW_CONFIRM:
                if (passwordDialog != null) {
                    showConfirmPrompt(passwordDialog);
                }
                break;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showPasswordInput();

        // The "IgnoreBackPress" extra defaults to false when absent and is handed to setLoading.
        boolean ignoreBackPress = getIntent().getBooleanExtra("IgnoreBackPress", false);
        setLoading(ignoreBackPress);
    }

    private void storeFirstPassword(String password, LockScreenPasswordDialog dialog) {
        firstPassword = password;
        showConfirmPrompt(dialog);
    }

    private void verifyPassword(String password, LockScreenPasswordDialog dialog) {
        // firstPassword is non-null here because onPasswordEntered only calls this once a first
        // entry is stored.
        if (!firstPassword.equals(password)) {
            ++failCount;
            dialog.showErrorMessage(getText(R.string.global_menu_password_not_match));
            dialog.playShakeAnimation();

            // after too many mismatches, start over with a new first entry
            if (failCount == MAX_FAIL_COUNT) {
                // Example: the third wrong confirmation makes failCount 3, so the input prompt
                // returns after 1000 ms and the counter and first entry are cleared. The next
                // entry is then treated as a new first password.
                sendDelayedMessage(MSG_SHOW_INPUT, MSG_DELAY);
                failCount = 0;
                firstPassword = null;
            } else {
                sendDelayedMessage(MSG_SHOW_CONFIRM, MSG_DELAY);
            }
        } else {
            showToastRes(R.string.global_menu_setting_password_success, MSG_STAY_DURATION);
            // firstPassword equals the confirmed entry at this point, so either value could be
            // saved.
            savePassword(firstPassword);
            setResult(RESULT_OK);
            finish();
        }
    }

    private static final int MSG_STAY_DURATION = 0;
    private static final long MSG_DELAY = 1000L;

    private void savePassword(String password){
        AccountPreferences.setLoginPassword(password);
    }

    private void sendDelayedMessage(int what, long delay) {
        // Dropping any pending message with the same what first keeps at most one scheduled prompt
        // of each kind, so quick repeated mismatches do not stack redraws.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private void showPasswordInput() {
        // The dialog is created only once and reused for both prompts and for every retry.
        if (passwordDialog == null) {
            passwordDialog = LockScreenPasswordDialog.showDialog(getSupportFragmentManager());
        }

        showInputPrompt(passwordDialog);
    }

    private void showConfirmPrompt(LockScreenPasswordDialog dialog) {
        dialog.setTitle(getText(R.string.global_menu_password_again));
        dialog.setMessage(getText(R.string.global_menu_password_input_again_message));
        dialog.resetPasswordEntry();
    }

    private void showInputPrompt(LockScreenPasswordDialog dialog) {
        dialog.setTitle(getText(R.string.global_menu_password_input));
        dialog.setMessage(getText(R.string.global_menu_password_input_message));
        dialog.resetPasswordEntry();
    }

    @Override
    public void onPasswordEntered(String password) {
        if (passwordDialog == null) {
            return;
        }

        // A null firstPassword means the entry is the first of the pair; it is also null again
        // after three mismatches or after onDestroy.
        if (firstPassword == null) {
            storeFirstPassword(password, passwordDialog);
        } else {
            verifyPassword(password, passwordDialog);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDismissed() {
        // ignored
    }

    @Override
    public void onForgotPasswordRequested() {
        throw new IllegalStateException("this shouldn't be happened!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        passwordDialog = null;
        firstPassword = null;
        failCount = 0;
        // Removing both pending prompt messages keeps a delayed redraw from running after the
        // activity is destroyed.
        handler.removeMessages(MSG_SHOW_INPUT);
        handler.removeMessages(MSG_SHOW_CONFIRM);
    }
}
