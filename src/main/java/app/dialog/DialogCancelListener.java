package app.dialog;

import com.evdeto.vas.ui.dialog.NumberPickerDialog;

/**
 * Passes the received object unchanged to NumberPickerDialog.handleCancel on the captured dialog.
 */
public final /* synthetic */ class DialogCancelListener implements n9.d_2 {
    public final /* synthetic */ NumberPickerDialog f$0;

    public /* synthetic */ DialogCancelListener(NumberPickerDialog numberPickerDialog) {
        this.f$0 = numberPickerDialog;
    }

    @Override
    public final void d(Object obj) {
        NumberPickerDialog.handleCancel(this.f$0, obj);
    }
}
