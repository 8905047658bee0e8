package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import listener.Consumer;

/**
 * Casts each value to DorleTixPage and forwards it to initObservers$lambda$8$lambda$7 with
 * the held fragment.
 */
public final class DorleTixPageCallback implements Consumer {
    public final PurchaseServiceFragment fragment;

    public DorleTixPageCallback(PurchaseServiceFragment purchaseServiceFragment) {
        this.fragment = purchaseServiceFragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.initObservers$lambda$8$lambda$7(this.fragment, (DorleTixPage) obj);
    }
}
