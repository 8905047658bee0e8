/*
 * Lets the user pick a "from" and a "to" value on two NumberPicker widgets and reports the pair to
 * a TimeSetDialogListener. Each picker is stepped by its own pair of buttons and wraps around at
 * the ends. showDialog sets the listener on a new instance before showing it, so the listener
 * lives only in a field. Confirm rejects equal values with an error toast. Otherwise it shows a
 * confirmation toast, calls onTimeSet(from, to) and dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.Logger;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.widget.NumberPicker;

public class TimeSetDialog extends DialogFragment {

    // =========================================================================

    // region 리스너

    public interface TimeSetDialogListener {
        /**
         * from and to are never equal when this is called, but their order is not checked, so from
         * may be larger than to.
         */
        void onTimeSet(int from, int to);
    }

    // endregion

    // =========================================================================

    // region UI 데이터

    private NumberPicker toPicker;
    private NumberPicker fromPicker;

    // endregion

    // =========================================================================

    // region 이벤트 핸들러

    private void decrementFrom(View view) {
        decrementPicker(fromPicker);
    }

    private void incrementFrom(View view) {
        incrementPicker(fromPicker);
    }

    private void decrementTo(View view) {
        decrementPicker(toPicker);
    }

    private void incrementTo(View view) {
        incrementPicker(toPicker);
    }

    private void confirmSelection(View view) {
        // Only equality is rejected; for example, from 22 to 6 passes.
        if (fromPicker.getValue() == toPicker.getValue()) {
            Toast.makeText(getActivity(), getString(R.string.service_lettering_time_info_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.service_lettering_time_info_set), Toast.LENGTH_SHORT).show();
        // The toast and the dismiss happen even when no listener is set.
        if (TimeSetDialog.this.listener != null) {
            listener.onTimeSet(fromPicker.getValue(), toPicker.getValue());
        }
        TimeSetDialog.this.dismiss();
    }

    // endregion

    // =========================================================================

    // region 클릭 리스너 연결 (리스너 클래스에서 호출)

    public static void onIncrementToClick(TimeSetDialog dialog, View view) {
        dialog.incrementTo(view);
    }

    public static void onConfirmClick(TimeSetDialog dialog, View view) {
        dialog.confirmSelection(view);
    }

    public static void onDecrementFromClick(TimeSetDialog dialog, View view) {
        dialog.decrementFrom(view);
    }

    public static void onDecrementToClick(TimeSetDialog dialog, View view) {
        dialog.decrementTo(view);
    }

    public static void onIncrementFromClick(TimeSetDialog dialog, View view) {
        dialog.incrementFrom(view);
    }

    // endregion

    // =========================================================================

    // region 내부 메서드

    private static TimeSetDialog createInstance() {
        return new TimeSetDialog();
    }

    /**
     * Wraps below the minimum to the maximum. For example, with a range of 0–23 a value of 0
     * becomes 23.
     */
    private void decrementPicker(NumberPicker picker) {
        int value = picker.getValue();
        value--;
        if (value < picker.getMinValue()) {
            value = picker.getMaxValue();
        }
        picker.setValue(value);
    }

    /**
     * Wraps the other way. For example, with a range of 0–23 a value of 23 becomes 0.
     */
    private void incrementPicker(NumberPicker picker) {
        int value = picker.getValue();
        value++;
        if (value > picker.getMaxValue()) {
            value = picker.getMinValue();
        }
        picker.setValue(value);
    }

    // endregion

    // =========================================================================

    // region 프로퍼티 메서드

    private TimeSetDialogListener listener;

    /**
     * Not saved across recreation, so a recreated dialog has no listener and confirm skips the
     * callback.
     */
    public void setListener(TimeSetDialogListener listener) {
        this.listener = listener;
    }

    public static void showDialog(FragmentManager manager, TimeSetDialogListener listener) {
        Logger.logDebug(" >> show");
        TimeSetDialog dialogFragment = createInstance();
        dialogFragment.setListener(listener);
        // Every instance uses the same fixed tag.
        dialogFragment.show(manager, "TimeSetDialog");
    }

    // endregion

    // =========================================================================

    // region 상태 관리 메서드 - Fragment

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logDebug(" >> onCreate");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VasDialogTimeSet);
        // Not cancelable, so only the confirm button closes the dialog, and only when the two
        // values differ.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_time_set, container, false);

        // region UI 메타 데이터
        fromPicker = view.findViewById(R.id.from_number);
        toPicker = view.findViewById(R.id.to_number);
        // endregion

        // region 버튼 설정
        view.findViewById(R.id.from_up).setOnClickListener(new DecrementFromPickerListener(this));
        view.findViewById(R.id.from_down).setOnClickListener(new IncrementFromPickerListener(this));
        view.findViewById(R.id.to_up).setOnClickListener(new DecrementToPickerListener(this));
        view.findViewById(R.id.to_down).setOnClickListener(new IncrementToPickerListener(this));
        view.findViewById(R.id.confirm_button).setOnClickListener(new ConfirmTimeListener(this));
        // endregion

        return view;
    }

    // endregion

}
