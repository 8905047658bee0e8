package app.dialog;

import com.evdeto.vas.ui.dialog.NumberPickerDialog;

/**
 * Passes the received object unchanged to NumberPickerDialog.handleEnable on the captured dialog.
 */
public final /* synthetic */ class DialogCancelListener implements io.reactivex.functions.Consumer {
    public final /* synthetic */ NumberPickerDialog f$0;

    public /* synthetic */ DialogCancelListener(NumberPickerDialog numberPickerDialog) {
        this.f$0 = numberPickerDialog;
    }

    @Override
    public final void accept(Object obj) {
        NumberPickerDialog.handleEnable(this.f$0, obj);
    }
}
