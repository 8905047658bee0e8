/*
 * LiveData observer bound to one activity that forwards every service-map update to its
 * onServiceMapChanged, registered in onCreate with the activity as lifecycle owner.
 */
package ui.service.base;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class ServiceMapObserver implements Observer {
    public final ServiceBaseActivity serviceActivity;

    public ServiceMapObserver(ServiceBaseActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceBaseActivity.acceptServiceMap(serviceActivity, (Map) obj);
    }
}
