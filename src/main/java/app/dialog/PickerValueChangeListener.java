package app.dialog;

import com.evdeto.vas.ui.dialog.NumberPickerDialog;
import com.evdeto.vas.ui.widget.NumberPicker;

/**
 * Forwards every NumberPicker value change, with its old and new values, to
 * NumberPickerDialog.handleValueChanged on the captured dialog.
 */
public final /* synthetic */ class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final /* synthetic */ NumberPickerDialog f$0;

    public /* synthetic */ PickerValueChangeListener(NumberPickerDialog numberPickerDialog) {
        this.f$0 = numberPickerDialog;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        NumberPickerDialog.handleValueChanged(this.f$0, numberPicker, oldValue, newValue);
    }
}
