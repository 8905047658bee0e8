package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.Map;

/**
 * Raw observer that passes each changed value, cast to Map, to
 * DorleTixSettingFragment.applyServiceMap along with the held fragment. Built with a
 * RecommendPackFragment instead, it passes the map to that fragment, which rebuilds its list.
 */
public final class ServiceMapObserver implements Observer {

    public final DorleTixSettingFragment viewModel;
    public final RecommendPackFragment fragment;

    public ServiceMapObserver(DorleTixSettingFragment viewModel) {
        this.viewModel = viewModel;
        this.fragment = null;
    }

    public ServiceMapObserver(RecommendPackFragment fragment) {
        this.viewModel = null;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (fragment != null) {
            RecommendPackFragment.dispatchServiceVoMapChanged(this.fragment, (Map) obj);
            return;
        }
        DorleTixSettingFragment.applyServiceMap(viewModel, (Map) obj);
    }
}
