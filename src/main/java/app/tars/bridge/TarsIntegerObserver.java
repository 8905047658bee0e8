/*
 * LiveData observer that casts each value to Integer and forwards it, with the held fragment, to
 * relayShowStringResource. A non-Integer value throws ClassCastException.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsIntegerObserver implements Observer {
    public final TarsSettingsFragment fragment;

    public TarsIntegerObserver(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsSettingsFragment.relayShowStringResource(this.fragment, (Integer) obj);
    }
}
