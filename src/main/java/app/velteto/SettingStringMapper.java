/*
 * RxJava function that maps each String item to the result of
 * ServiceSettingDialog.appendSettingLine, called with the captured dialog and builder. The same
 * StringBuilder instance is passed for every item, and a non-String input throws
 * ClassCastException.
 */
package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class SettingStringMapper implements io.reactivex.functions.Function {
    public final StringBuilder builder;
    public final ServiceSettingDialog settingDialog;

    public SettingStringMapper(ServiceSettingDialog serviceSettingDialog, StringBuilder sb) {
        this.settingDialog = serviceSettingDialog;
        this.builder = sb;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return ServiceSettingDialog.appendSettingLine(this.settingDialog, this.builder, (String) obj);
    }
}
