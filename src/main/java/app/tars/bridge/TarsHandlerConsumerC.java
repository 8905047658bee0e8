/*
 * RxJava consumer that passes each emitted value, uncast, with its settings fragment to
 * TarsSettingsFragment.relayOpenGreetingTwo.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsHandlerConsumerC implements Consumer {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerC(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayOpenGreetingTwo(handler, value);
    }
}
