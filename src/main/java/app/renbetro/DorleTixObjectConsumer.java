package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import n9.d_2;

/**
 * Passes any value unchanged to the fragment's payment-request handler; no cast is applied here.
 */
public final class DorleTixObjectConsumer implements d_2 {
    public final PurchaseServiceFragment owner;

    public DorleTixObjectConsumer(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override // n9.d_2
    public final void d(Object obj) {
        PurchaseServiceFragment.requestPaymentBridge$lambda$155(this.owner, obj);
    }
}
