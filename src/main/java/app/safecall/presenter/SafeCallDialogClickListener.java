/*
 * Dialog button listener built with a fragment and a Bundle; on a click it passes both, plus the
 * dialog and the pressed button's which value, to SafeCallSettingFragment.onCallBlockConfirmClick.
 */
package app.safecall.presenter;

import android.content.DialogInterface;
import android.os.Bundle;

import com.evdeto.vas.ui.service.safecall.SafeCallSettingFragment;

public final class SafeCallDialogClickListener implements DialogInterface.OnClickListener {
    public final SafeCallSettingFragment owner;
    public final Bundle args;

    public SafeCallDialogClickListener(SafeCallSettingFragment owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SafeCallSettingFragment.onCallBlockConfirmClick(owner, args, dialog, which);
    }
}
