package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_7 to LockScreenPasswordDialog.pressDigit7 for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordDigit7Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit7Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit7(this.f$0, view);
    }
}
