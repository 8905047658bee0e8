/*
 * RxJava consumer that hands each emitted List, with the held fragment, to
 * PurchaseServiceFragment.accessRequestClose; a value that is not a List fails at the cast.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

public final class DorleTixListConsumer implements io.reactivex.functions.Consumer {
    public final PurchaseServiceFragment owner;

    public DorleTixListConsumer(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseServiceFragment.accessRequestClose(this.owner, (List) obj);
    }
}
