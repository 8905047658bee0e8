package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Ties one ServiceItem2 to a dialog, so the click handler knows which service the dialog was shown
 * for.
 */
public final class ServiceDialogListener implements DialogInterface.OnClickListener {
    public final PurchaseServiceFragment fragment;
    public final ServiceItem2 item;

    public ServiceDialogListener(PurchaseServiceFragment fragment, ServiceItem2 item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseServiceFragment.accessConfirmClose(this.fragment, this.item, dialogInterface, i);
    }
}
