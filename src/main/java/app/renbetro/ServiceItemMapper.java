/*
 * Lets an RxJava map step turn ServiceItems into whatever DorleTixSettingFragment.itemNameOf
 * returns, without a lambda; a non-ServiceItem input throws ClassCastException.
 */
package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import io.reactivex.functions.Function;

/**
 * Stateless singleton mapping a ServiceItem to DorleTixSettingFragment.itemNameOf.
 */
public final class ServiceItemMapper implements Function {

    public static final ServiceItemMapper INSTANCE = new ServiceItemMapper();

    private ServiceItemMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return DorleTixSettingFragment.itemNameOf((ServiceItem) obj);
    }
}
