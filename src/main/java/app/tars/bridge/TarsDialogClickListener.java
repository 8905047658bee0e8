/*
 * Dialog button listener that passes the dialog and the pressed button value to
 * TarsSettingsFragment.relayRevertTargetType for the captured fragment.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsDialogClickListener implements DialogInterface.OnClickListener {

    public final TarsSettingsFragment presenter;

    public TarsDialogClickListener(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // The button value is passed through unchanged; the relay decides how each button is
        // handled.
        TarsSettingsFragment.relayRevertTargetType(this.presenter, dialogInterface, i10);
    }
}
