package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.MyListFragment;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Map;

/**
 * Passes each observed map to MyListFragment.onServiceMapChangedSafe together with the fragment
 * given at construction.
 */
public final class HomeLiveDataObserver implements Observer<Map<String, ServiceDto>> {
    public final MyListFragment owner;

    public HomeLiveDataObserver(MyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Map<String, ServiceDto> map) {
        MyListFragment.onServiceMapChangedSafe(owner, map);
    }
}
