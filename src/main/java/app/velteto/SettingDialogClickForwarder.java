/*
 * Forwards a dialog button press to ServiceSettingDialog.onCloseClick with the captured dialog
 * object, the DialogInterface that was clicked and the button index, which is passed through
 * without any checks.
 */
package app.velteto;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class SettingDialogClickForwarder implements DialogInterface.OnClickListener {
    public final ServiceSettingDialog settingDialog;

    public SettingDialogClickForwarder(ServiceSettingDialog serviceSettingDialog) {
        this.settingDialog = serviceSettingDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServiceSettingDialog.onCloseClick(this.settingDialog, dialogInterface, i);
    }
}
