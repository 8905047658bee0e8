package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

import n9.f_2;

/**
 * Stateless shared mapper turning a List into the fragment's joined suffix value.
 */
public final class DorleTixListMapper implements f_2 {
    public static final DorleTixListMapper INSTANCE = new DorleTixListMapper();

    private DorleTixListMapper() {
    }

    @Override // n9.f_2
    public final Object d(Object obj) {
        return PurchaseServiceFragment.joinedSuffix$lambda$150((List) obj);
    }
}
