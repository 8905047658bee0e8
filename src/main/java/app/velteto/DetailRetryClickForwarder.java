/*
 * Forwards a dialog button press to PaidJoinFragment.onRetryClick along with the captured
 * fragment, the dialog and the pressed button index, without inspecting either argument.
 */
package app.velteto;

import android.content.DialogInterface;

public final class DetailRetryClickForwarder implements DialogInterface.OnClickListener {
    public final PaidJoinFragment fragment;

    public DetailRetryClickForwarder(PaidJoinFragment paidJoinFragment) {
        this.fragment = paidJoinFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PaidJoinFragment.onRetryClick(this.fragment, dialogInterface, i);
    }
}
