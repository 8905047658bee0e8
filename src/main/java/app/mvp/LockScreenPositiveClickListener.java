/*
 * Runs LockScreenActivity.handleRecoveryDismiss with the held activity plus the dialog and button
 * index the click delivers; it keeps no other state.
 */
package app.mvp;

import android.content.DialogInterface;

import com.evdeto.vas.ui.LockScreenActivity;

public final class LockScreenPositiveClickListener implements DialogInterface.OnClickListener {
    public final LockScreenActivity activity;

    public LockScreenPositiveClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        LockScreenActivity.handleRecoveryDismiss(activity, dialog, which);
    }
}
