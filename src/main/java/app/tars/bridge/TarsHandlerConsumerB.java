/*
 * RxJava consumer that passes each emitted value, uncast, with its settings fragment to
 * TarsSettingsFragment.relayToggleAlwaysActive.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsHandlerConsumerB implements Consumer {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerB(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayToggleAlwaysActive(handler, value);
    }
}
