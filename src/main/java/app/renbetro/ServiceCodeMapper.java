package app.renbetro;

import io.reactivex.functions.Function;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

/**
 * Stateless adapter that passes a String to DorleTixSettingFragment.mapServiceCode, so one
 * shared instance is enough.
 */
public final class ServiceCodeMapper implements Function {
    public static final ServiceCodeMapper INSTANCE = new ServiceCodeMapper();

    private ServiceCodeMapper() {
    }

    @Override
    public final Object apply(Object p0) {
        return DorleTixSettingFragment.mapServiceCode((String) p0);
    }
}
