/*
 * Dialog click listener bound to one ServiceSettingDialog and one ServiceDto at construction; each
 * click sends both, with the dialog and button index, to ServiceSettingDialog.handleServiceClick,
 * so each service needs its own listener.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class ServiceDtoClickListener implements DialogInterface.OnClickListener {

    public final ServiceSettingDialog fragment;
    public final ServiceDto service;

    public ServiceDtoClickListener(ServiceSettingDialog fragment, ServiceDto service) {
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceSettingDialog.handleServiceClick(fragment, service, d, which);
    }
}
