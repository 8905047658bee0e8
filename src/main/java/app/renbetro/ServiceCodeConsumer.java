package app.renbetro;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import io.reactivex.functions.Consumer;

/**
 * Stateless singleton that passes each value, cast to String, to
 * DorleTixSettingFragment.logViewItem.
 */
public final class ServiceCodeConsumer implements Consumer {

    public static final ServiceCodeConsumer INSTANCE = new ServiceCodeConsumer();

    private ServiceCodeConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DorleTixSettingFragment.logViewItem((String) obj);
    }
}
