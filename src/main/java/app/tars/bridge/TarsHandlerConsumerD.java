/*
 * RxJava consumer that passes each emitted value, uncast, with its settings fragment to
 * TarsSettingsFragment.relayOpenGreetingTwoFromVoice.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsHandlerConsumerD implements Consumer {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerD(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayOpenGreetingTwoFromVoice(handler, value);
    }
}
