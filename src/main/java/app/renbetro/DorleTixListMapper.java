/*
 * Shared stateless RxJava function that turns an emitted List into the result of
 * PurchaseServiceFragment.accessBuildJoinedSuffix; INSTANCE is the only instance.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.PurchaseServiceFragment;

import java.util.List;

public final class DorleTixListMapper implements io.reactivex.functions.Function {
    public static final DorleTixListMapper INSTANCE = new DorleTixListMapper();

    private DorleTixListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return PurchaseServiceFragment.accessBuildJoinedSuffix((List) obj);
    }
}
