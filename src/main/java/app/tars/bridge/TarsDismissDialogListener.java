/*
 * Dialog listener that holds a TarsSettingsFragment. A button click calls relayLeaveConfirmed with
 * that fragment, the dialog and the clicked button index, so the fragment method decides how to
 * respond.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsDismissDialogListener implements DialogInterface.OnClickListener {
    public final TarsSettingsFragment fragment;

    public TarsDismissDialogListener(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsSettingsFragment.relayLeaveConfirmed(this.fragment, dialogInterface, i);
    }
}
