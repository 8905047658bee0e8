package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

/**
 * Stateless shared mapper from CloseServiceItem to its close item name, computed by the fragment's
 * static helper.
 */
public final class DorleTixRequestMapper implements io.reactivex.functions.Function {
    public static final DorleTixRequestMapper INSTANCE = new DorleTixRequestMapper();

    private DorleTixRequestMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return PurchaseServiceFragment.accessCloseItemNameOf((CloseServiceItem) obj);
    }
}
