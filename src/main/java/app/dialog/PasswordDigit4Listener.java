package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_4 to LockScreenPasswordDialog.pressDigit4 for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordDigit4Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit4Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit4(this.f$0, view);
    }
}
