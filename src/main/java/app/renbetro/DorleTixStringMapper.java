/*
 * RxJava function that maps each String through PurchaseServiceFragment.accessBuildCloseTitle with
 * the held fragment, so each fragment needs its own instance of this mapper.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class DorleTixStringMapper implements io.reactivex.functions.Function {
    public final PurchaseServiceFragment owner;

    public DorleTixStringMapper(PurchaseServiceFragment purchaseServiceFragment) {
        this.owner = purchaseServiceFragment;
    }

    @Override
    public final Object apply(Object obj) {
        return PurchaseServiceFragment.accessBuildCloseTitle(this.owner, (String) obj);
    }
}
