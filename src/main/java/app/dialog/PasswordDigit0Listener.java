package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_0 to LockScreenPasswordDialog.pressDigit0 for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordDigit0Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit0Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit0(this.f$0, view);
    }
}
