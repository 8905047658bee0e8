package app.renbetro;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.dorletix.CreatePackFragment;

import java.util.Map;

/**
 * Hands each observed Map to accessOnServiceVoMapChanged of the held CreatePackFragment; other types
 * throw ClassCastException.
 */
public final class DorleTixMapObserver implements Observer {
    public final CreatePackFragment fragment;

    public DorleTixMapObserver(CreatePackFragment createPackFragment) {
        this.fragment = createPackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CreatePackFragment.accessOnServiceVoMapChanged(this.fragment, (Map) obj);
    }
}
