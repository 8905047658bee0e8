/*
 * RxJava predicate that keeps a ServiceItem only when PurchaseServiceFragment.accessIsJoined
 * returns true for it and the held fragment.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class DorleTixItemFilter implements io.reactivex.functions.Predicate {
    public final PurchaseServiceFragment owner;

    public DorleTixItemFilter(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override
    public final boolean test(Object obj) {
        return PurchaseServiceFragment.accessIsJoined(this.owner, (ServiceItem) obj);
    }
}
