/*
 * LiveData observer that casts each emitted value to RelationDto and passes it, with the
 * ServiceSettingDialog captured at construction, to ServiceSettingDialog.handleRelation.
 */
package app.velteto;

import androidx.lifecycle.Observer;

import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class RelationObserver implements Observer {

    public final ServiceSettingDialog fragment;

    public RelationObserver(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ServiceSettingDialog.handleRelation(fragment, (RelationDto)value);
    }
}
