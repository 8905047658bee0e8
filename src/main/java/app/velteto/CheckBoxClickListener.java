package app.velteto;

import android.view.View;
import android.widget.CheckBox;

/**
 * Captures the checkbox, not the clicked view. Both are passed to performCheckClick.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public CheckBoxClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        PaidJoinFragment.performCheckClick(this.checkBox, view);
    }
}
