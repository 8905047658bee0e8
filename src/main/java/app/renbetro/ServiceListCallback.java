package app.renbetro;

import app.functions.Consumer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

/**
 * Passes each emitted List to PurchaseServiceFragment.logPurchase2 for the held fragment.
 */
public final class ServiceListCallback implements Consumer {
    public final PurchaseServiceFragment fragment;

    public ServiceListCallback(PurchaseServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.logPurchase2(this.fragment, (List) obj);
    }
}
