package app.dialog;

import com.evdeto.vas.ui.dialog.NumberPickerDialog;

/**
 * Passes the received object unchanged to NumberPickerDialog.handleDisable on the captured
 * dialog instance.
 */
public final /* synthetic */ class DialogSelectionListener implements io.reactivex.functions.Consumer {
    public final /* synthetic */ NumberPickerDialog f$0;

    public /* synthetic */ DialogSelectionListener(NumberPickerDialog numberPickerDialog) {
        this.f$0 = numberPickerDialog;
    }

    @Override
    public final void accept(Object obj) {
        NumberPickerDialog.handleDisable(this.f$0, obj);
    }
}
