package app.renbetro;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Ties one CloseServiceItem to a dialog, so the click handler knows which service the dialog was shown
 * for.
 */
public final class ServiceDialogListener implements DialogInterface.OnClickListener {
    public final PurchaseServiceFragment fragment;
    public final CloseServiceItem item;

    public ServiceDialogListener(PurchaseServiceFragment fragment, CloseServiceItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseServiceFragment.accessConfirmClose(this.fragment, this.item, dialogInterface, i);
    }
}
