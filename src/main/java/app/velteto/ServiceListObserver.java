/*
 * LiveData observer that casts each emitted value to a raw List and hands it to
 * ServiceSettingDialog.handleServiceList with the captured fragment.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

import java.util.List;

public final class ServiceListObserver implements Observer {

    public final ServiceSettingDialog fragment;

    public ServiceListObserver(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object list) {
        ServiceSettingDialog.handleServiceList(fragment, (List)list);
    }
}
