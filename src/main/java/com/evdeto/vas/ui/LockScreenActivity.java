/*
 * Lock screen that stays up until the user enters the stored password, passes fingerprint
 * authentication, or completes password recovery. A LockScreenPasswordDialog created in onCreate
 * acts as the presenter for all UI changes. Fingerprint mode is chosen once from account
 * preferences and device support. Listening starts in onCreate and onResume and stops in onPause
 * and onDestroy, all through one CancellationSignal. Delayed steps run as handler messages:
 * restarting password entry, showing the too-many-attempts dialog, and falling back from
 * fingerprint to password UI. Recovery runs PasswordRecoveryActivity for a result, and the back
 * key is ignored.
 */
package com.evdeto.vas.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;
import app.dialog.LockScreenPasswordDialog;
import app.mvp.LockScreenMessageHandler;
import app.mvp.LockScreenNegativeClickListener;
import app.mvp.LockScreenPositiveClickListener;
import app.prefs.AccountPreferences;
import app.util.DialogHelper;
import app.util.FingerprintSupport;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import com.galtanor.vas.R;

public class LockScreenActivity extends AppCompatActivity implements LockScreenPasswordDialog.LockScreenPasswordDialogListener {
    /**
     * Static, so isVisible answers without an instance. It is set true in onCreate and false in
     * onDestroy.
     */
    private static boolean visible;
    /*****************************************************************************************
     * Members
     ****************************************************************************************/
    /** 잠금 화면 비밀번호 입력 다이얼로그 */
    LockScreenPasswordDialog presenter;

    /**
     * Field initializers run in textual order, so this callback already exists when the handler
     * below is built with it.
     */
    private final Handler.Callback messageCallback = new LockScreenMessageHandler(this);

    /** 지연 메시지 핸들러 */
    final WeakCallbackHandler messageHandler = new WeakCallbackHandler(messageCallback);

    /** 지문 인증을 사용하는지 여부 (설정 및 단말 지원 여부에 따라 결정된다) */
    private boolean useFingerprint;

    /** 현재 잘못 입력한 횟수 */
    private int failedAttempts = 0;

    /** 지문 인증 에러 횟수 */
    int fingerprintFailures = 0;

    /**
     * Non-null only while an authenticate request is active. startListening uses it to avoid a
     * second request, stopListening cancels and clears it, and FingerprintCallback checks it to
     * ignore errors caused by cancellation.
     */
    CancellationSignal fingerprintCancelSignal;

    /*****************************************************************************************
     * Public Methods
     ****************************************************************************************/

    /**
     * 패스워드 복구 화면 실행, 네비게이션 없음 (Helper Callback)
     * @param instance     inner class 의 부모 activity
     * @param dialog    dialog 객체
     * @param which     which 정보
     */
    public static void handleRecoveryDismiss(LockScreenActivity instance, DialogInterface dialog, int which) {
        instance.openRecoveryWithoutNav(dialog, which);
    }

    /**
     * 패스워드 복구 화면 실행, 네비게이션 지원 (Helper Callback)
     * @param instance     inner class 의 부모 activity
     * @param dialog    dialog 객체
     * @param which     which 정보
     */
    public static void handleRecoveryConfirm(LockScreenActivity instance, DialogInterface dialog, int which) {
        instance.openRecoveryWithNav(dialog, which);
    }

    /** 메시지 처리 (Helper Callback) */
    public static boolean handleMessage(LockScreenActivity instance, Message msg) {
        return instance.handleDelayedMessage(msg);
    }

    /**
     * 지문 인증을 중단한다.
     * <p/>
     * 2000ms 후에 비밀번호 입력 UI 로 전환한다.
     */
    final void resetFingerprintState() {
        useFingerprint = false;
        stopListening();

        // Dropping a queued restart keeps password entry from resetting during the 2000 ms window.
        // For example, a restart queued 1000 ms after the second fingerprint failure is removed by
        // the third failure, so only the fallback runs.
        messageHandler.removeMessages(MSG_START_PASSWORD_ENTRY);
        messageHandler.removeMessages(MSG_RESET_FINGERPRINT_COUNTER);
        scheduleMessage(MSG_RESET_FINGERPRINT_COUNTER, 2000);
    }

    public static boolean isVisible() {
        return visible;
    }

    /*****************************************************************************************
     * Private Methods
     ****************************************************************************************/

    /** 패스워드 복구 (네비게이션 비활성) */
    private void openRecoveryWithoutNav(DialogInterface dialog, int which) {
        openPasswordRecovery(false);
    }


    /**
     * Message codes dispatched by handleDelayedMessage. Each one is scheduled through
     * scheduleMessage, so at most one of each is pending.
     */
    private static final int
            MSG_START_PASSWORD_ENTRY = 1,
            MSG_TOO_MANY_ATTEMPTS = 2,
            MSG_RESET_FINGERPRINT_COUNTER = 3;

    private static final int REQUEST_RECOVERY = 1;

    /**
     * 딜레이 메시지 핸들러
     * @param msg   메시지
     * @return  처리 완료 여부
     */
    private boolean handleDelayedMessage(Message msg) {
        // Unknown codes return false so the handler can treat them as not handled.
        switch (msg.what) {
            case MSG_TOO_MANY_ATTEMPTS:
                // The message is formatted with the attempt limit, currently 5, and the confirm
                // button is wired to LockScreenPositiveClickListener.
                DialogHelper.showLinkifiedDialog(this,
                        getString(R.string.global_menu_password_failed_dialog_message, MAX_FAILED_ATTEMPTS),
                        getText(R.string.dialog_btn_confirm), new LockScreenPositiveClickListener(this), null, false);
                return true;
            case MSG_START_PASSWORD_ENTRY:
                presenter.resetPasswordEntry();
                return true;
            case MSG_RESET_FINGERPRINT_COUNTER:
                // The fingerprint fallback switches the title and message to password mode before
                // clearing the entry.
                updateLockUi(false);
                presenter.resetPasswordEntry();
                return true;
            default:
                return false;
        }
    }


    private void openRecoveryWithNav(DialogInterface dialog, int which) {
        openPasswordRecovery(true);
    }

    /**
     * 패스워드 복구 액티비티 실행
     * @param supportsNavigation 네비게이션 지원 여부
     */
    private void openPasswordRecovery(boolean supportsNavigation) {
        // PasswordRecoveryActivity reads SupportsNavigation to toggle its up button and loading
        // state. A RESULT_OK result comes back with REQUEST_RECOVERY and unlocks this screen.
        Intent intent = new Intent(this, PasswordRecoveryActivity.class);
        intent.putExtra("SupportsNavigation", supportsNavigation);
        startActivityForResult(intent, REQUEST_RECOVERY);
    }

    /** @see #MSG_START_PASSWORD_ENTRY  */
    final void scheduleFingerprintRestart() {
        // Runs after 1000 ms, both after a failed fingerprint match and after a wrong password.
        scheduleMessage(MSG_START_PASSWORD_ENTRY, 1000);
    }

    private static final int MAX_FAILED_ATTEMPTS = 5;

    /**
     * Removing first means rescheduling restarts the delay instead of queuing a second copy of the
     * same message.
     */
    private void scheduleMessage(int what, long delay) {
        messageHandler.removeMessages(what);
        messageHandler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * 지문 인증 사용 여부에 따라 잠금 화면 UI 를 설정한다.
     */
    private void updateLockUi(boolean useFingerprintUi) {
        presenter.setFingerprintMode(useFingerprintUi);
        // Fingerprint mode shows an empty title, and password mode shows the password title.
        presenter.setTitle(useFingerprintUi ? "" : getString(R.string.global_menu_password));
        presenter.setMessage(getString(useFingerprintUi ?
                R.string.lockscreen_message_fingerprint : R.string.lockscreen_message));
    }

    /**
     * FingerprintManager exists only from API 23, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void startListening() {
        // On first launch onCreate and then onResume both call this, and the second call returns
        // here, so only one request is made.
        if (fingerprintCancelSignal != null) return;
        Logger.logDebug("LockScreen", ">> startListening");
        FingerprintManager fm = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        FingerprintCallback callback = new FingerprintCallback(this);
        fingerprintCancelSignal = new CancellationSignal();
        // This makes a request with no crypto object and flags 0. The null handler makes the
        // results arrive on the main thread.
        fm.authenticate(null, fingerprintCancelSignal, 0, callback, null);
    }

    private void stopListening() {
        // The signal is cleared after cancel so a later onResume can start a new request.
        if (fingerprintCancelSignal != null) {
            Logger.logDebug("LockScreen", ">> stopListening");
            fingerprintCancelSignal.cancel();
            fingerprintCancelSignal = null;
        }
    }

    /*****************************************************************************************
     * Callback Implementation
     ****************************************************************************************/

    @Override
    public void onPasswordEntered(String typedPassword) {
        // A match finishes the lock screen without setting a result.
        if (AccountPreferences.isPasswordMatch(typedPassword)) {
            finish();
        } else {
            // Attempts 1 to 4 show an "n of 5" retry message, reveal the forgot-password option
            // and schedule a restart. The fifth shows the final failure message and brings up the
            // dialog after 1000 ms. The counter is not reset in this class.
            failedAttempts++;
            if (failedAttempts < MAX_FAILED_ATTEMPTS) {
                presenter.showErrorMessage(getString(R.string.global_menu_password_failure_retry,
                        failedAttempts, MAX_FAILED_ATTEMPTS));
                presenter.playShakeAnimation();
                presenter.setForgotPasswordVisible(true);
                scheduleFingerprintRestart();
            } else {
                presenter.showErrorMessage(getString(R.string.global_menu_password_failed, MAX_FAILED_ATTEMPTS));
                presenter.playShakeAnimation();
                scheduleMessage(MSG_TOO_MANY_ATTEMPTS, 1000);
            }
        }
    }

    @Override
    public void onDismissed() {
        // ignored...
    }

    @Override
    public void onForgotPasswordRequested() {
        // The recovery guide's confirm button goes to LockScreenNegativeClickListener.
        DialogHelper.showLinkifiedDialog(this, getString(R.string.global_menu_password_recovery_guide), getText(R.string.dialog_btn_confirm),
                new LockScreenNegativeClickListener(this), null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 패스워드 복구가 완료되었음.
        if (requestCode == REQUEST_RECOVERY && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later presenter call needs this, so the handler messages and fingerprint callbacks
        // assume onCreate has run.
        presenter = LockScreenPasswordDialog.showDialog(getSupportFragmentManager());

        useFingerprint = AccountPreferences.isFingerPrintUsed() &&
                FingerprintSupport.isFingerprintAvailable(this);

        // 지문 인증 사용여부에 따라 다른 UI 보여준다.
        updateLockUi(useFingerprint);
        // Starting here and again in onResume is harmless because of the guard in startListening.
        if (useFingerprint) startListening();

        visible = true;
        Analytics.getInstance().logScreenView("화면잠금");

        Analytics.getInstance().setCurrentScreen(this, "화면잠금");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops pending messages and posted runnables, including the fingerprint success
        // runnable, so none of them run against a destroyed activity.
        messageHandler.removeCallbacksAndMessages(null);

        visible = false;
        stopListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once resetFingerprintState has cleared useFingerprint, onResume does not restart
        // listening.
        stopListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (useFingerprint) startListening();
    }

    /**
     * The back key is swallowed, so it cannot dismiss the lock.
     */
    @Override
    public void onBackPressed() {
        // 뒤로 가기 버튼과 관련해서 비활성처리 합니다.
    }
}
