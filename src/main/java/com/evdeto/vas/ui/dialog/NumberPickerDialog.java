/*
 * Modal dialog around a NumberPicker that lets the user choose a value and returns it through an
 * RxJava Consumer. Builder collects the disabled values, an initial value and the callback, copies
 * them into a new instance and adds it with a fragment transaction; onCreateView inflates the
 * binding, and setupViews wires the picker and the three buttons. Each value change enables
 * confirm only for values that are not disabled, and confirm hands the picker value to the
 * callback and then dismisses.
 */
package com.evdeto.vas.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding.NumberPickerDialogBinding;
import app.dialog.DialogCancelListener;
import app.dialog.DialogConfirmListener;
import app.dialog.DialogSelectionListener;
import app.dialog.PickerValueChangeListener;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NumberPickerDialog extends DialogFragment {
    private NumberPickerDialogBinding binding;
    private Consumer<Integer> callback;
    /**
     * Values are held as strings and matched with String.valueOf of the picker value, so entries
     * must be plain decimals such as "3".
     */
    private List<String> disabledValues = new ArrayList();
    private int previousValue = -1;
    /**
     * Any value of 0 or less, including the default -1, leaves the picker at its own starting
     * value.
     */
    private int initialValue = -1;

    public static void handleValueChanged(NumberPickerDialog dialog, NumberPicker picker, int oldVal, int newVal) {
        dialog.updateConfirmButton(picker, oldVal, newVal);
    }

    private static NumberPickerDialog newInstance() {
        return new NumberPickerDialog();
    }

    private void setupViews() {
        // The preselected value is removed from the disabled list so it stays selectable; for
        // example, initialValue 5 with disabled ["5","7"] leaves ["7"].
        if (this.initialValue > 0) {
            this.binding.numberPicker.setValue(this.initialValue);
            this.disabledValues.remove(String.valueOf(this.initialValue));
        }

        this.binding.numberPicker.setDisabled(this.disabledValues);
        // Each button accepts only the first click in any 500 ms window, so rapid taps cannot step
        // or confirm twice.
        RxView.clicks(this.binding.downButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DialogSelectionListener(this));
        RxView.clicks(this.binding.upButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DialogCancelListener(this));
        RxView.clicks(this.binding.confirmButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DialogConfirmListener(this));
        this.binding.numberPicker.setOnValueChangedListener(new PickerValueChangeListener(this));
    }

    private void enablePicker(Object view) {
        this.binding.numberPicker.stepValue(true);
    }

    private void disablePicker(Object view) {
        this.binding.numberPicker.stepValue(false);
    }

    public static void handleEnable(NumberPickerDialog dialog, Object view) {
        dialog.enablePicker(view);
    }

    public static void handleDisable(NumberPickerDialog dialog, Object view) {
        dialog.disablePicker(view);
    }

    private void confirmSelection(Object view) {
        if (this.callback != null) {
            int callbackValue = this.binding.numberPicker.getValue();
            // A picker value of 0 is reported as 10, so a picker resting on 0 makes the callback
            // receive 10; every other value passes through unchanged.
            if (callbackValue == 0) {
                callbackValue = 10;
            }

            // A callback that throws is only reported to the logger, and the dialog is still
            // dismissed below.
            try {
                this.callback.accept(callbackValue);
            } catch (Exception e) {
                Logger.reportError(e);
            }
        }

        this.dismiss();
    }

    public static void handleConfirm(NumberPickerDialog dialog, Object view) {
        dialog.confirmSelection(view);
    }

    /**
     * Runs on each picker change and enables confirm only when newVal is not in the disabled list;
     * a null list counts as excluding everything, which leaves confirm disabled. For example, with
     * disabled ["7"], moving to 7 disables confirm and moving on to 8 enables it again. The update
     * is skipped when oldVal equals previousValue, which keeps its initial -1 in this class.
     */
    private void updateConfirmButton(NumberPicker picker, int oldVal, int newVal) {
        if (this.previousValue != oldVal) {
            Button button = this.binding.confirmButton;
            boolean isEnabled = false;
            boolean isExcluded;
            if (this.disabledValues == null) {
                isExcluded = true;
            } else {
                isExcluded = this.disabledValues.contains(String.valueOf(newVal));
            }

            if (!isExcluded) {
                isEnabled = true;
            }

            button.setEnabled(isEnabled);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug(" >> onCreate");
        // Back presses and taps outside do not dismiss the dialog; confirmSelection is the path in
        // this class that closes it.
        this.setStyle(1, R.style.VasDialogTimeSet);
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = NumberPickerDialogBinding.inflate(inflater, container, false);
        this.setupViews();
        return this.binding.getRoot();
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private List<String> disabledValues = new ArrayList();
        private Consumer<Integer> callback;
        private int initialValue = -1;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public NumberPickerDialog.Builder setDisabledValues(List<String> values) {
            this.disabledValues = values;
            return this;
        }

        public NumberPickerDialog.Builder setInitialValue(int value) {
            this.initialValue = value;
            return this;
        }

        public NumberPickerDialog.Builder setCallback(Consumer<Integer> callback) {
            this.callback = callback;
            return this;
        }

        public void show() {
            Logger.logDebug("NumPickDialog", " >> show");
            NumberPickerDialog dialog = NumberPickerDialog.newInstance();
            dialog.disabledValues = this.disabledValues;
            dialog.callback = this.callback;
            dialog.initialValue = this.initialValue;
            // Added with a plain transaction rather than DialogFragment.show; the fields are set
            // before the commit, so they are in place when onCreateView runs.
            this.fragmentManager.beginTransaction().add(dialog, "NumPickDialog").commit();
        }
    }
}
