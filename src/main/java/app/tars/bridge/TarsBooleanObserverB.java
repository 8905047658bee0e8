/*
 * LiveData observer that casts each value to Boolean and forwards it, with the held fragment, to
 * relaySetToggleChecked. A non-Boolean value throws ClassCastException.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsBooleanObserverB implements Observer {
    public final TarsSettingsFragment fragment;

    public TarsBooleanObserverB(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsSettingsFragment.relaySetToggleChecked(this.fragment, (Boolean) obj);
    }
}
