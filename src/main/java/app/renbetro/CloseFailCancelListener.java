/*
 * Shared stateless dialog button listener that forwards every click to
 * PurchaseServiceFragment.accessIgnoreCloseDialog, passing the dialog and button index unchanged.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class CloseFailCancelListener implements DialogInterface.OnClickListener {
    public static final CloseFailCancelListener INSTANCE = new CloseFailCancelListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private CloseFailCancelListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseServiceFragment.accessIgnoreCloseDialog(dialogInterface, i);
    }
}
