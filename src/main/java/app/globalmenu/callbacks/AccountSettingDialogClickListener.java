/*
 * Forwards a dialog button press to AccountSettingActivity.onLogoutConfirmed. It passes the
 * activity captured at construction, the dialog and the pressed button's value, so the static
 * handler acts on that activity instance.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;

public final class AccountSettingDialogClickListener implements DialogInterface.OnClickListener {
    public final AccountSettingActivity activity;

    public AccountSettingDialogClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountSettingActivity.onLogoutConfirmed(this.activity, dialogInterface, i);
    }
}
