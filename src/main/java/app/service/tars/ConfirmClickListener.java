/*
 * Dialog button handler that passes the dialog and button index to the fragment's confirm step,
 * which starts the migration request.
 */
package app.service.tars;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final TarsFragment fragment;

    public ConfirmClickListener(TarsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsFragment.callOnConfirm(fragment, dialog, which);
    }
}
