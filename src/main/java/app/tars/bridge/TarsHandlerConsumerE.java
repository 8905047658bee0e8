package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import n9.d_2;

/**
 * Forwards each value unchanged to relayOpenGreetingTwoFromTarget on the captured settings
 * fragment.
 */
public final class TarsHandlerConsumerE implements d_2 {
    public final TarsSettingsFragment handler;

    public TarsHandlerConsumerE(TarsSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void d(Object value) {
        TarsSettingsFragment.relayOpenGreetingTwoFromTarget(handler, value);
    }
}
