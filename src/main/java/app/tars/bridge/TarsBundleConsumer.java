/*
 * RxJava consumer that pairs a settings fragment with a Bundle captured at construction. On each
 * emitted value it calls relayOpenScheduleFragment with the fragment, that bundle and the
 * unchanged value.
 */
package app.tars.bridge;

import android.os.Bundle;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;
import io.reactivex.functions.Consumer;
public final class TarsBundleConsumer implements Consumer {
    public final TarsSettingsFragment handler;
    public final Bundle bundle;

    public TarsBundleConsumer(TarsSettingsFragment handler, Bundle bundle) {
        this.handler = handler;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object value) {
        TarsSettingsFragment.relayOpenScheduleFragment(this.handler, this.bundle, value);
    }
}
