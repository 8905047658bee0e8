package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import androidx.core.util.Pair;

/**
 * Feeds each Pair emission to the fragment's checked-count update; emissions of another type fail
 * at the cast.
 */
public final class DorleTixStateObserver implements Observer {
    public final DorleTixSettingFragment owner;

    public DorleTixStateObserver(DorleTixSettingFragment dorleTixSettingFragment) {
        this.owner = dorleTixSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.dispatchCandidatePair(this.owner, (Pair) obj);
    }
}
