/*
 * An RxJava Consumer that forwards each emitted item, with the fragment captured at construction,
 * to a static TarsSettingsFragment relay.
 */
package app.tars.bridge;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

/**
 * Passes each emitted object to relayOpenFirstGreeting on the captured fragment.
 */
public final class TarsOpenFirstGreetingObserver implements Consumer<Object> {

    public final TarsSettingsFragment presenter;

    public TarsOpenFirstGreetingObserver(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        // The emitted value is handed over as an Object, with no cast or inspection.
        TarsSettingsFragment.relayOpenFirstGreeting(this.presenter, object);
    }
}
