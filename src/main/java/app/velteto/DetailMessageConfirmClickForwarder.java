/*
 * Forwards a dialog button press to PaidJoinFragment.onTerminateCancel with the captured fragment,
 * the dialog and the button index; the class holds no other state.
 */
package app.velteto;

import android.content.DialogInterface;

public final class DetailMessageConfirmClickForwarder implements DialogInterface.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailMessageConfirmClickForwarder(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaidJoinFragment.onTerminateCancel(this.fragment, dialogInterface, i);
    }
}
