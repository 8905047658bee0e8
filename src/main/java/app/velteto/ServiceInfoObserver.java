/*
 * Observes LiveData and hands each value, cast to Map, to ServiceInfoFragment.handleServiceMap for
 * the captured fragment; a value that is not a Map throws ClassCastException.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoFragment;

import java.util.Map;

public final class ServiceInfoObserver implements Observer {
    public final ServiceInfoFragment fragment;

    public ServiceInfoObserver(ServiceInfoFragment serviceInfoFragment) {
        this.fragment = serviceInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceInfoFragment.handleServiceMap(this.fragment, (Map) obj);
    }
}
