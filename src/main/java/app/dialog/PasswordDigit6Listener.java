package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_6 to LockScreenPasswordDialog.pressDigit6 for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordDigit6Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit6Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit6(this.f$0, view);
    }
}
