package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import io.reactivex.functions.Consumer;

/**
 * Casts each value to CloseServiceItem and forwards it to accessRequestCloseItem with
 * the held fragment.
 */
public final class DorleTixPageCallback implements Consumer {
    public final PurchaseServiceFragment fragment;

    public DorleTixPageCallback(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.accessRequestCloseItem(this.fragment, (CloseServiceItem) obj);
    }
}
