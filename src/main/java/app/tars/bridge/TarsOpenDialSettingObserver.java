/*
 * An RxJava Consumer that sends each emitted string, along with the fragment captured at
 * construction, into a static TarsSettingsFragment relay.
 */
package app.tars.bridge;

import io.reactivex.functions.Consumer;
import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

/**
 * Passes each emitted string to relayOpenGreetingEditor on the captured fragment.
 */
public final class TarsOpenDialSettingObserver implements Consumer<String> {

    public final TarsSettingsFragment presenter;

    public TarsOpenDialSettingObserver(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(String str) {
        // The string is passed on as emitted, without trimming or checks.
        TarsSettingsFragment.relayOpenGreetingEditor(this.presenter, str);
    }
}
