package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.main.FeaturedListFragment;

import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.Map;

/**
 * Forwards each emitted map, exactly as observed, to the fragment's static updateServicesSafe
 * handler.
 */
public final class MainLiveDataObserver implements Observer<Map<String, ServiceDto>> {
    public final FeaturedListFragment owner;

    public MainLiveDataObserver(FeaturedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Map<String, ServiceDto> map) {
        FeaturedListFragment.updateServicesSafe(owner, map);
    }
}
