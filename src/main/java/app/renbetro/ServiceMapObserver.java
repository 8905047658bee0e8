package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.DorleTixSettingFragment;

import java.util.Map;

/**
 * Raw observer that passes each changed value, cast to Map, to
 * DorleTixSettingFragment.applyServiceMap along with the held fragment.
 */
public final class ServiceMapObserver implements Observer {

    public final DorleTixSettingFragment viewModel;

    public ServiceMapObserver(DorleTixSettingFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        DorleTixSettingFragment.applyServiceMap(viewModel, (Map) obj);
    }
}
