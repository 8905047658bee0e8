/*
 * RxJava consumer that hands each emitted value, uncast and with the held fragment, to
 * PurchaseServiceFragment.accessRequestPayment, so any value type is accepted here.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class DorleTixObjectConsumer implements io.reactivex.functions.Consumer {
    public final PurchaseServiceFragment owner;

    public DorleTixObjectConsumer(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.accessRequestPayment(this.owner, obj);
    }
}
