package app.renbetro;

import io.reactivex.functions.Function;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.List;

/**
 * Stateless adapter that passes a List to DorleTixSettingFragment.mapServiceList, so one
 * shared instance is enough.
 */
public final class ServiceListMapper implements Function {
    public static final ServiceListMapper INSTANCE = new ServiceListMapper();

    private ServiceListMapper() {
    }

    @Override
    public final Object apply(Object p0) {
        return DorleTixSettingFragment.mapServiceList((List) p0);
    }
}
