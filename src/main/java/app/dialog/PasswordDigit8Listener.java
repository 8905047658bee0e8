/*
 * Listener on btn_8 of LockScreenPasswordDialog; pressDigit8 passes each click to onKeyPressed,
 * which appends the label when the view is a Button.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class PasswordDigit8Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit8Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit8(this.f$0, view);
    }
}
