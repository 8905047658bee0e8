/*
 * Used as an RxJava Consumer: each emitted value must be a String, since accept casts it before
 * forwarding, and the call always goes to the fragment given at creation.
 */
package app.renbetro;

import io.reactivex.functions.Consumer;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Passes each emitted String to PurchaseServiceFragment.accessTrackScreen for the held fragment.
 */
public final class ServiceCodeCallback implements Consumer {
    public final PurchaseServiceFragment fragment;

    public ServiceCodeCallback(PurchaseServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.accessTrackScreen(this.fragment, (String) obj);
    }
}
