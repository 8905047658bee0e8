/*
 * Shared stateless dialog button listener that forwards every click to
 * PurchaseServiceFragment.accessIgnorePaymentDialog, passing the dialog and button index
 * unchanged.
 */
package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class DorleTixCancelListener implements DialogInterface.OnClickListener {
    public static final DorleTixCancelListener INSTANCE = new DorleTixCancelListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private DorleTixCancelListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseServiceFragment.accessIgnorePaymentDialog(dialogInterface, i);
    }
}
