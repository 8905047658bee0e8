package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.FeaturedListFragment;

import java.util.Map;

/**
 * Forwards each emitted map, exactly as observed, to the fragment's static onSelectionChanged
 * handler.
 */
public final class MainLiveDataObserver implements Observer<Map<String, Boolean>> {
    public final FeaturedListFragment owner;

    public MainLiveDataObserver(FeaturedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Map<String, Boolean> map) {
        FeaturedListFragment.onSelectionChanged(owner, map);
    }
}
