/*
 * Adapts LiveData changes into TarsSettingsFragment.relayOnGreetingListLoaded for the fragment
 * captured at construction.
 */
package app.tars.bridge;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.tars.TarsSettingsFragment;

import java.util.List;

public final class TarsListUpdater implements Observer {

    public final TarsSettingsFragment presenter;

    public TarsListUpdater(TarsSettingsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o10) {
        // The raw Observer delivers Object; this cast expects a List.
        TarsSettingsFragment.relayOnGreetingListLoaded(this.presenter, (List) o10);
    }
}
