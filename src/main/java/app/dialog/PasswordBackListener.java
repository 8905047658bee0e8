package app.dialog;

import android.view.View;

/**
 * Forwards clicks on btn_back (delete the last digit) to LockScreenPasswordDialog.pressBack for the captured dialog
 * instance.
 */
public final /* synthetic */ class PasswordBackListener implements View.OnClickListener {
    public final /* synthetic */ LockScreenPasswordDialog f$0;

    public /* synthetic */ PasswordBackListener(LockScreenPasswordDialog lockScreenPasswordDialog) {
        this.f$0 = lockScreenPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        LockScreenPasswordDialog.pressBack(this.f$0, view);
    }
}
