/*
 * Listener on btn_3 of LockScreenPasswordDialog; each click reaches onKeyPressed through
 * pressDigit3 and, for a Button, appends its label text.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class PasswordDigit3Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit3Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit3(this.f$0, view);
    }
}
