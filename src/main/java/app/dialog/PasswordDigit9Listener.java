/*
 * Listener on btn_9 of LockScreenPasswordDialog; each click runs pressDigit9 and then
 * onKeyPressed, which appends a Button's label to the entry.
 */
package app.dialog;

import android.view.View;

public final /* synthetic */ class PasswordDigit9Listener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordDigit9Listener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressDigit9(this.f$0, view);
    }
}
