/*
 * Checked-change listener that keeps a ScheduleSettingFragment and forwards every toggle, with the
 * button and its new state, to the fragment's static bridgeRepeatDay3Changed.
 */
package app.tars;

import android.widget.CompoundButton;

public final class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final ScheduleSettingFragment owner;

    public CheckChangeForwarder(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ScheduleSettingFragment.bridgeRepeatDay3Changed(this.owner, button, checked);
    }
}
