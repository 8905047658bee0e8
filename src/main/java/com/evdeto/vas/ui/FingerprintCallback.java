/*
 * Relays fingerprint results from FingerprintManager to LockScreenActivity, driving its dialog
 * presenter and reading its package-private fields and handler. An error while the activity's
 * cancel signal is still live abandons fingerprint mode, and so does the third failed match.
 * Earlier failures only schedule a restart of password entry. A success marks all dots and then
 * posts a LockScreenRunnable after 500 ms instead of acting at once.
 */
package com.evdeto.vas.ui;

import android.hardware.fingerprint.FingerprintManager;

import app.util.Logger;

import com.galtanor.vas.R;

class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    final LockScreenActivity activity;

    FingerprintCallback(LockScreenActivity activity) {
        this.activity = activity;
    }

    /** 지연 실행용 (Helper Callback) */
    public static void finishActivity(FingerprintCallback callback) {
        callback.finishHostActivity();
    }

    private void finishHostActivity() {
        activity.finish();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // A null or already canceled signal means stopListening caused this error, for example on
        // pause, so no error message is shown for it.
        if (activity.fingerprintCancelSignal != null && !activity.fingerprintCancelSignal.isCanceled()) {
            Logger.logWarning("LockScreen", "! onAuthenticationError: " + errString);
            activity.presenter.setAllDots(true);
            activity.presenter.showErrorMessage(errString);
            activity.presenter.playShakeAnimation();
            activity.presenter.setKeypadEnabled(false);
            activity.resetFingerprintState();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        Logger.logDebug("LockScreen", "! AuthenticationFailed");
        activity.presenter.setAllDots(true);
        activity.presenter.showErrorMessage(activity.getString(R.string.lockscreen_invalid_fingerprint));
        activity.presenter.playShakeAnimation();
        activity.presenter.setKeypadEnabled(false);

        // The count goes up before the check. The first and second failures each schedule a
        // restart after 1000 ms, and the third switches to the password UI after 2000 ms.
        if (++activity.fingerprintFailures >= 3) {
            activity.resetFingerprintState();
        } else {
            activity.scheduleFingerprintRestart();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Logger.logDebug("LockScreen", "! AuthenticationSucceeded");
        activity.presenter.setAllDots(true);
        // The runnable goes on the activity's handler, so onDestroy's removeCallbacksAndMessages
        // drops it if the activity is destroyed within the 500 ms.
        activity.messageHandler.postDelayed(new LockScreenRunnable(this), 500);
    }
}
