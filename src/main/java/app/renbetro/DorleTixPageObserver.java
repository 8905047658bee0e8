/*
 * Links a LiveData stream to PurchaseServiceFragment: the fragment given at construction is kept
 * final and passed to the static accessor on every change.
 */
package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Forwards each observed CloseServiceItem to accessMarkCloseItemChecked; other value types
 * throw ClassCastException.
 */
public final class DorleTixPageObserver implements Observer {
    public final PurchaseServiceFragment fragment;

    public DorleTixPageObserver(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value casts cleanly and reaches the accessor as null.
        PurchaseServiceFragment.accessMarkCloseItemChecked(this.fragment, (CloseServiceItem) obj);
    }
}
