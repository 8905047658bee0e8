/*
 * Dialog button listener that forwards the dialog and the pressed button value to
 * TarsCallerSelectFragment.dispatchDiscardConfirmed for the fragment captured at construction.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

public final class TarsDiscardConfirmListener implements DialogInterface.OnClickListener {

    public final TarsCallerSelectFragment presenter;

    public TarsDiscardConfirmListener(TarsCallerSelectFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // No filtering by button happens here; which button counts as confirmation is decided by
        // the static handler.
        TarsCallerSelectFragment.dispatchDiscardConfirmed(this.presenter, dialogInterface, i10);
    }
}
