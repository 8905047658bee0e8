/*
 * Used as an RxJava Consumer: accept casts each emitted value to List, so a value of another type
 * throws ClassCastException, and it passes the list on without copying it.
 */
package app.renbetro;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

/**
 * Passes each emitted List to PurchaseServiceFragment.accessLogPurchaseEvent for the held fragment.
 */
public final class ServiceListCallback implements Consumer {
    public final PurchaseServiceFragment fragment;

    public ServiceListCallback(PurchaseServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.accessLogPurchaseEvent(this.fragment, (List) obj);
    }
}
