/*
 * Adapts LiveData changes into TarsSettingsFragment.relayOnCallerListLoaded for the fragment
 * captured at construction.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

import java.util.List;

public final class TarsCallerListObserver implements Observer {

    public final TarsSettingsFragment presenter;

    public TarsCallerListObserver(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o10) {
        // Observer is used raw, so the value arrives as Object; a non-List value throws
        // ClassCastException at this cast.
        TarsSettingsFragment.relayOnCallerListLoaded(this.presenter, (List) o10);
    }
}
