package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.MyListFragment;

import java.util.Map;

/**
 * Passes each observed map to MyListFragment.onSelectionStateChanged together with the fragment
 * given at construction.
 */
public final class HomeLiveDataObserver implements Observer<Map<String, Boolean>> {
    public final MyListFragment owner;

    public HomeLiveDataObserver(MyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Map<String, Boolean> map) {
        MyListFragment.onSelectionStateChanged(owner, map);
    }
}
