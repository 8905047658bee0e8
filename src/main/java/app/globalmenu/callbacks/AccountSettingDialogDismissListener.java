/*
 * Forwards a dialog button press, with the dialog and button value, to
 * AccountSettingActivity.onLogoutCancelled. No activity is captured, and the private constructor
 * leaves INSTANCE as the only object, shared by every caller.
 */
package app.globalmenu.callbacks;

import android.content.DialogInterface;

import com.evdeto.vas.ui.globalmenu.AccountSettingActivity;

public final class AccountSettingDialogDismissListener implements DialogInterface.OnClickListener {
    public static final AccountSettingDialogDismissListener INSTANCE = new AccountSettingDialogDismissListener();

    private AccountSettingDialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountSettingActivity.onLogoutCancelled(dialogInterface, i);
    }
}
