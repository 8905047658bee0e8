/*
 * Lets the user pick an hour and minute and returns them as an HHmm string. show creates the
 * dialog with the start value and a callback; onCreateView parses that value into the TimePicker
 * and wires a throttled confirm button whose TimeConfirmListener calls onConfirm. onConfirm reads
 * the picker through getSelectedTime, hands the string to the callback and dismisses. The initial
 * time survives recreation through the saved state, but the callback lives only in a field.
 */
package app.tars;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding.TimePickerBinding;
import app.util.DateUtil;
import app.util.Logger;

import com.galtanor.vas.R;

import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TarsTimePickerDialog extends DialogFragment {
    private static final String TAG = TarsTimePickerDialog.class.getSimpleName();
    private static final String KEY_INITIAL_TIME = "initialTime";

    private TimePickerBinding binding;
    /**
     * Not saved in the instance state, so after the dialog is recreated it is null and onConfirm
     * only dismisses.
     */
    private Consumer<String> onTimeSelected;

    private String initialTime;

    /** 타이머 클릭 */
    void onConfirm(Object v) throws Exception {
        if (onTimeSelected != null) {
            onTimeSelected.accept(getSelectedTime());
        }
        dismiss();
    }

    private static TarsTimePickerDialog newInstance() {
        return new TarsTimePickerDialog();
    }

    private void configureMinutePicker(TimePicker timePicker) {
        try {
            // Looks up the platform's own minute NumberPicker by its system id name; if the lookup
            // or any setter fails, the exception is only logged and the default picker stays.
            NumberPicker minutePicker = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);

            List<String> minutes = new ArrayList<>();

            for (int i = 0; i < 60; i++) {
                String min = String.format("%02d", i);
                minutes.add(min);
            }

            // Labels match the 0 to 59 range one for one, giving two-digit text such as "05".
            minutePicker.setDisplayedValues(minutes.toArray(new String[0]));
        }
        catch(Exception ex) {
            Logger.logDebugReport(TAG, "Exception: " + ex );
        }
    }

    /**
     * initialTime must be a parseable "HHmm" string because onCreateView parses it.
     */
    public static void show(FragmentManager manager, String initialTime, Consumer<String> onTimeSelected) {
        Logger.logDebug(" >> show");

        TarsTimePickerDialog dialog = newInstance();
        dialog.setInitialTime(initialTime);
        dialog.setOnTimeSelectedListener(onTimeSelected);
        dialog.show(manager, "TarsTimePicker");
    }

    public String getSelectedTime() {
        int hour;
        int minute;

        // setHour and getHour exist from API 23; older versions use getCurrentHour and
        // getCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23 ) {
            hour = binding.timePicker.getHour();
            minute = binding.timePicker.getMinute() * 1;
        } else {
            hour = binding.timePicker.getCurrentHour();
            minute = binding.timePicker.getCurrentMinute() * 1;
        }

        // Zero padding keeps four digits, so hour 7 and minute 5 become "0705".
        String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String strMinute = minute < 10 ? "0" + minute : String.valueOf(minute);

        return strHour + strMinute;
    }

    public void setOnTimeSelectedListener(Consumer<String> onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A stored value wins when present, otherwise the one set before showing is kept.
            initialTime = savedInstanceState.getString(KEY_INITIAL_TIME, initialTime);
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VasDialogTimeSet);
        // Not cancelable, so the dialog closes only through onConfirm.
        setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_INITIAL_TIME, initialTime);
    }

    /** View layout 설정 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tars_time_picker, container,false);

        // Only the hour and minute of the parsed date are used to set the picker.
        Date initialDate = DateUtil.parseHourMinute(initialTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(initialDate);

        int minute = cal.get(Calendar.MINUTE) * 1;
        if(Build.VERSION.SDK_INT >= 23 ) {
            binding.timePicker.setHour(cal.get(Calendar.HOUR_OF_DAY));
            binding.timePicker.setMinute(minute);
        } else {
            binding.timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            binding.timePicker.setCurrentMinute(minute);
        }

        RxView.clicks(binding.confirmButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new TimeConfirmListener(this));

        configureMinutePicker(binding.timePicker);
        return binding.getRoot();
    }
}
