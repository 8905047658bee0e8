/*
 * An RxJava consumer that hands the held fragment and each emitted value to a static fragment
 * method.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsSettingFragment;

import io.reactivex.functions.Consumer;
// Forwards each flag to TarsSettingFragment.dispatchToggle.
public final class TarsFlagHandler implements Consumer {
    public final TarsSettingFragment target;

    public TarsFlagHandler(TarsSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) throws Exception {
        // An item that is not a Boolean throws ClassCastException here, and accept may throw it
        // into the stream.
        TarsSettingFragment.dispatchToggle(target, (java.lang.Boolean) it);
    }
}
