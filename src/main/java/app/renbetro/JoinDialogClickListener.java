package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.DorleTixJoinActivity;

/**
 * Dialog confirm handler for DorleTixJoinActivity; passes the dialog and the pressed button's
 * index through unchanged.
 */
public final class JoinDialogClickListener implements DialogInterface.OnClickListener {
    public final DorleTixJoinActivity activity;

    public JoinDialogClickListener(DorleTixJoinActivity dorleTixJoinActivity) {
        this.activity = dorleTixJoinActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DorleTixJoinActivity.bridgeDialogConfirm(this.activity, dialogInterface, i);
    }
}
