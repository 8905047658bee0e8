/*
 * LiveData observer that casts each value to Boolean and forwards it, with the held fragment, to
 * relayFinishIfRequested. A non-Boolean value throws ClassCastException.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsBooleanObserverC implements Observer {
    public final TarsSettingsFragment fragment;

    public TarsBooleanObserverC(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsSettingsFragment.relayFinishIfRequested(this.fragment, (Boolean) obj);
    }
}
