/*
 * Stateless dialog listener kept as one shared instance, since it holds no fragment. Each click
 * goes straight to TarsSettingsFragment.relayDismissDialog with the dialog and the button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsCancelDialogListener implements DialogInterface.OnClickListener {
    public static final TarsCancelDialogListener instance = new TarsCancelDialogListener();

    private TarsCancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsSettingsFragment.relayDismissDialog(dialogInterface, i);
    }
}
