/*
 * Listener on btn_5 of LockScreenPasswordDialog; clicks go through pressDigit5 to onKeyPressed,
 * which appends a Button's label and fills the next dot.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class PasswordDigit5Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit5Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit5(this.f$0, view);
    }
}
