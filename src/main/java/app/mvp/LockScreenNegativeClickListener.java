/*
 * Runs LockScreenActivity.handleRecoveryConfirm with the held activity plus the dialog and button
 * index the click delivers; it keeps no other state.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.LockScreenActivity;

public final class LockScreenNegativeClickListener implements DialogInterface.OnClickListener {
    public final LockScreenActivity activity;

    public LockScreenNegativeClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        LockScreenActivity.handleRecoveryConfirm(activity, dialogInterface, i);
    }
}
