/*
 * Shared dialog button listener that forwards every click to
 * DorleTixJoinActivity.bridgeDialogCancel; it holds no activity, so the singleton keeps no
 * activity reachable.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;

public final class JoinDialogDismissListener implements DialogInterface.OnClickListener {
    public static final JoinDialogDismissListener INSTANCE = new JoinDialogDismissListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private JoinDialogDismissListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DorleTixJoinActivity.bridgeDialogCancel(dialogInterface, i);
    }
}
