/*
 * Shared stateless RxJava function that maps each ServiceItem to the result of
 * PurchaseServiceFragment.accessServiceLabel; INSTANCE is the only instance.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

public final class DorleTixItemMapper implements io.reactivex.functions.Function {
    public static final DorleTixItemMapper INSTANCE = new DorleTixItemMapper();

    private DorleTixItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return PurchaseServiceFragment.accessServiceLabel((ServiceItem) obj);
    }
}
