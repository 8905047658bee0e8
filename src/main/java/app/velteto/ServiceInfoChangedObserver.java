/*
 * LiveData observer that casts each emitted value to BaseDto and passes it, with the
 * ServiceSettingDialog captured at construction, to ServiceSettingDialog.handleServiceInfoChanged;
 * other types throw ClassCastException.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class ServiceInfoChangedObserver implements Observer {

    public final ServiceSettingDialog fragment;

    public ServiceInfoChangedObserver(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ServiceSettingDialog.handleServiceInfoChanged(fragment, (BaseDto)value);
    }
}
