package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import n9.g_2;

/**
 * Predicate that is true when the fragment's joined check accepts the ServiceItem; non-ServiceItem
 * input fails at the cast.
 */
public final class DorleTixItemFilter implements g_2 {
    public final PurchaseServiceFragment owner;

    public DorleTixItemFilter(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override // n9.g_2
    public final boolean a(Object obj) {
        return PurchaseServiceFragment.isJoinedBridge$lambda$154(this.owner, (ServiceItem) obj);
    }
}
