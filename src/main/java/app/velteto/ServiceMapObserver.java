/*
 * Forwards each androidx Observer change, cast to Map, to a static accessor on the held
 * BaseServiceActivity.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.serviceinfo.BaseServiceActivity;

import java.util.Map;

/**
 * Passes each new service map to the service host screen.
 */
public final class ServiceMapObserver implements Observer {
    /**
     * Screen that receives every forwarded map; set once by the constructor.
     */
    public final BaseServiceActivity activity;

    public ServiceMapObserver(BaseServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unchecked cast: a non-Map value throws ClassCastException here.
        BaseServiceActivity.accessOnServiceMapChanged(activity, (Map) obj);
    }
}
