/*
 * Adapts a lifecycle observer to a static fragment method by passing the held fragment along with
 * each observed value.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingFragment;

// Forwards observed numbers to TarsSettingFragment.dispatchNumberText.
public final class TarsCountHandler implements Observer {
    public final TarsSettingFragment target;

    public TarsCountHandler(TarsSettingFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        // A value that is not an Integer throws ClassCastException here, while null passes through
        // the cast.
        TarsSettingFragment.dispatchNumberText(target, (java.lang.Integer) it);
    }
}
