/*
 * LiveData observer that casts each emitted value to UnsubscribeDto and passes it, with the
 * ServiceSettingDialog captured at construction, to ServiceSettingDialog.handleUnsubscribe.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.UnsubscribeDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class UnsubscribeObserver implements Observer {

    public final ServiceSettingDialog fragment;

    public UnsubscribeObserver(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ServiceSettingDialog.handleUnsubscribe(fragment, (UnsubscribeDto)value);
    }
}
