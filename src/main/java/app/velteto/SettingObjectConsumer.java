package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

/**
 * Hands each input, without a cast, to ServiceSettingDialog.onItemsLoaded for the captured dialog.
 */
public final class SettingObjectConsumer implements n9.d_2 {
    public final ServiceSettingDialog settingDialog;

    public SettingObjectConsumer(ServiceSettingDialog serviceSettingDialog) {
        this.settingDialog = serviceSettingDialog;
    }

    @Override
    public final void d(Object obj) {
        ServiceSettingDialog.onItemsLoaded(this.settingDialog, obj);
    }
}
