/*
 * LiveData observer that casts each value to String and forwards it, with the held fragment, to
 * relayShowAlert. A non-String value throws ClassCastException.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

public final class TarsStringObserver implements Observer {
    public final TarsSettingsFragment fragment;

    public TarsStringObserver(TarsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TarsSettingsFragment.relayShowAlert(this.fragment, (String) obj);
    }
}
