/*
 * Listener on btn_2 of LockScreenPasswordDialog; each click goes through pressDigit2 to
 * onKeyPressed, which appends the label of a Button view.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class PasswordDigit2Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit2Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit2(this.f$0, view);
    }
}
