/*
 * Attaches check-change listeners to compound buttons and can set the checked state without
 * notifying the listener.
 */
package app.util;

import android.widget.CompoundButton;

public class CompoundButtonUtil {

    public static void setCheckedListener(CompoundButton checkBox, CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setEnabled(true);
        checkBox.setOnCheckedChangeListener(listener);
    }

    public static void setCheckedQuietly(CompoundButton checkBox, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Removing the listener first keeps setChecked from firing it. jumpDrawablesToCurrentState
        // then skips the toggle animation before the listener is put back.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.jumpDrawablesToCurrentState();
        checkBox.setOnCheckedChangeListener(listener);
        checkBox.setEnabled(true);
        checkBox.setClickable(true);
    }
}
