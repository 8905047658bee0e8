/*
 * Listener on the forgot-password text of LockScreenPasswordDialog; each click goes through
 * pressForgotPassword and ends in the host's onForgotPasswordRequested callback.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class ForgotPasswordListener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ ForgotPasswordListener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressForgotPassword(this.f$0, view);
    }
}
