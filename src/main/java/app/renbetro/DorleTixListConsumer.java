package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

import n9.d_2;

/**
 * Forwards each value to the owning PurchaseServiceFragment's close-request handler; the value
 * must be a List.
 */
public final class DorleTixListConsumer implements d_2 {
    public final PurchaseServiceFragment owner;

    public DorleTixListConsumer(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override // n9.d_2
    public final void d(Object obj) {
        PurchaseServiceFragment.requestCloseBridge$lambda$153(this.owner, (List) obj);
    }
}
