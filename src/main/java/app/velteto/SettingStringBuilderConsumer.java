/*
 * RxJava Consumer that passes each emitted StringBuilder to
 * ServiceSettingDialog.buildSettingMessage together with the captured dialog, AtomicReference,
 * label and builder; an item that is not a StringBuilder throws ClassCastException.
 */
package app.velteto;

import java.util.concurrent.atomic.AtomicReference;

import com.evdeto.vas.ui.service.serviceinfo.ServiceSettingDialog;

public final class SettingStringBuilderConsumer implements io.reactivex.functions.Consumer {
    public final StringBuilder builder;
    public final String label;
    /**
     * The same AtomicReference and builder objects are handed over on every item, so anything
     * buildSettingMessage stores in them is visible to every other holder.
     */
    public final AtomicReference reference;
    public final ServiceSettingDialog settingDialog;

    public SettingStringBuilderConsumer(ServiceSettingDialog serviceSettingDialog, AtomicReference atomicReference, String str, StringBuilder sb) {
        this.settingDialog = serviceSettingDialog;
        this.reference = atomicReference;
        this.label = str;
        this.builder = sb;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ServiceSettingDialog.buildSettingMessage(this.settingDialog, this.reference, this.label, this.builder, (StringBuilder) obj);
    }
}
