package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import n9.d_2;

/**
 * Forwards each value unchanged to relayToggleBooleanSetting on the captured settings fragment.
 */
public final class TarsHandlerConsumerA implements d_2 {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerA(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void d(Object value) {
        TarsSettingsFragment.relayToggleBooleanSetting(handler, value);
    }
}
