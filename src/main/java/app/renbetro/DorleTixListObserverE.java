package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

/**
 * Hands each observed List to accessOnCloseItemsChanged of the held PurchaseServiceFragment; other
 * types throw ClassCastException.
 */
public final class DorleTixListObserverE implements Observer {
    public final PurchaseServiceFragment fragment;

    public DorleTixListObserverE(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PurchaseServiceFragment.accessOnCloseItemsChanged(this.fragment, (List) obj);
    }
}
