/*
 * RxJava Consumer that hands each emitted item, with no cast, to
 * ServiceSettingDialog.onItemsLoaded for the captured dialog, so that handler decides how to read
 * it.
 */
package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class SettingObjectConsumer implements io.reactivex.functions.Consumer {
    public final ServiceSettingDialog settingDialog;

    public SettingObjectConsumer(ServiceSettingDialog serviceSettingDialog) {
        this.settingDialog = serviceSettingDialog;
    }

    @Override
    public final void accept(Object obj) {
        ServiceSettingDialog.onItemsLoaded(this.settingDialog, obj);
    }
}
