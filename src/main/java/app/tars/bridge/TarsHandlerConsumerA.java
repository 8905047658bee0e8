/*
 * RxJava consumer that passes each emitted value, uncast, with its settings fragment to
 * TarsSettingsFragment.relayToggleBooleanSetting.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsHandlerConsumerA implements Consumer {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerA(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayToggleBooleanSetting(handler, value);
    }
}
