/*
 * Shared, stateless dialog listener. The private constructor leaves instance as its only object.
 * Each click goes to the static TarsSettingsFragment.relayDismissConfirmDialog with the dialog and
 * the button index.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsDismissDialogInstanceListener implements DialogInterface.OnClickListener {
    public static final TarsDismissDialogInstanceListener instance = new TarsDismissDialogInstanceListener();

    private TarsDismissDialogInstanceListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsSettingsFragment.relayDismissConfirmDialog(dialogInterface, i);
    }
}
