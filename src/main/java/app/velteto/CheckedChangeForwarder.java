package app.velteto;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Captures a view so setEnabledState receives it together with the toggled button and its
 * new state.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final View view;

    public CheckedChangeForwarder(View view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PaidJoinFragment.setEnabledState(this.view, compoundButton, z);
    }
}
