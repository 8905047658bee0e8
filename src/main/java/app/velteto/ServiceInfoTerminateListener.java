/*
 * Dialog click listener that sends each click, with its dialog and button index, to
 * ServiceSettingDialog.handleTerminateClick for the dialog fragment captured at construction.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class ServiceInfoTerminateListener implements DialogInterface.OnClickListener {

    public final ServiceSettingDialog fragment;

    public ServiceInfoTerminateListener(ServiceSettingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        ServiceSettingDialog.handleTerminateClick(fragment, d, which);
    }
}
