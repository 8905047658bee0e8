/*
 * Turns a dialog button press into a call to PaidJoinFragment.onTerminatePositive, handing over
 * the captured fragment, the dialog and the pressed button index unchanged.
 */
package app.velteto;

import android.content.DialogInterface;

public final class DetailDialogClickForwarder implements DialogInterface.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailDialogClickForwarder(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaidJoinFragment.onTerminatePositive(this.fragment, dialogInterface, i);
    }
}
