/*
 * An RxJava Consumer that turns each emitted item into a static call on TarsSettingsFragment,
 * keeping the fragment it was built with.
 */
package app.tars.bridge;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

/**
 * Passes each emitted object to relayOpenGreetingOption on the captured fragment.
 */
public final class TarsOpenCallerSelectObserver implements Consumer<Object> {

    public final TarsSettingsFragment presenter;

    public TarsOpenCallerSelectObserver(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        // The item is passed on as a plain Object, with no cast or check.
        TarsSettingsFragment.relayOpenGreetingOption(this.presenter, object);
    }
}
