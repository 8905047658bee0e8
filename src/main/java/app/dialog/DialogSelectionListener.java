package app.dialog;

import com.evdeto.vas.ui.dialog.NumberPickerDialog;

/**
 * Passes the received object unchanged to NumberPickerDialog.handleSelection on the captured
 * dialog instance.
 */
public final /* synthetic */ class DialogSelectionListener implements n9.d_2 {
    public final /* synthetic */ NumberPickerDialog f$0;

    public /* synthetic */ DialogSelectionListener(NumberPickerDialog numberPickerDialog) {
        this.f$0 = numberPickerDialog;
    }

    @Override
    public final void d(Object obj) {
        NumberPickerDialog.handleSelection(this.f$0, obj);
    }
}
