package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_1 to LockScreenPasswordDialog.pressDigit1 for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordDigit1Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit1Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit1(this.f$0, view);
    }
}
