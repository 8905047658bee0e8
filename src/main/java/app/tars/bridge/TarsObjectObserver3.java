package app.tars.bridge;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

/**
 * Passes each emitted object to relayOpenFirstGreeting on the captured fragment.
 */
public final class TarsObjectObserver3 implements Consumer<Object> {

    public final TarsSettingsFragment presenter;

    public TarsObjectObserver3(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        TarsSettingsFragment.relayOpenFirstGreeting(this.presenter, object);
    }
}
