package app.velteto;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

/**
 * Each String input is appended through appendSettingLine into the one builder captured here, and
 * that call's result is returned.
 */
public final class SettingStringMapper implements n9.f_2 {
    public final StringBuilder builder;
    public final ServiceSettingDialog settingDialog;

    public SettingStringMapper(ServiceSettingDialog serviceSettingDialog, StringBuilder sb) {
        this.settingDialog = serviceSettingDialog;
        this.builder = sb;
    }

    @Override
    public final Object d(Object obj) {
        return ServiceSettingDialog.appendSettingLine(this.settingDialog, this.builder, (String) obj);
    }
}
