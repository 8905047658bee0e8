package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import n9.f_2;

/**
 * Stateless shared instance mapping a ServiceItem to its label through the fragment's static
 * helper.
 */
public final class DorleTixItemMapper implements f_2 {
    public static final DorleTixItemMapper INSTANCE = new DorleTixItemMapper();

    private DorleTixItemMapper() {
    }

    @Override // n9.f_2
    public final Object d(Object obj) {
        return PurchaseServiceFragment.serviceLabelOf$lambda$149((ServiceItem) obj);
    }
}
