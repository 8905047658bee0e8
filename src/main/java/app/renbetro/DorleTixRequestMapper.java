package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import n9.f_2;

/**
 * Stateless shared mapper from ServiceItem2 to its close item name, computed by the fragment's
 * static helper.
 */
public final class DorleTixRequestMapper implements f_2 {
    public static final DorleTixRequestMapper INSTANCE = new DorleTixRequestMapper();

    private DorleTixRequestMapper() {
    }

    @Override // n9.f_2
    public final Object d(Object obj) {
        return PurchaseServiceFragment.closeItemName$lambda$146((ServiceItem2) obj);
    }
}
