/*
 * Checked-change listener that keeps a ScheduleSettingFragment and forwards every toggle, with the
 * button and its new state, to the fragment's static bridgeRepeatDay4Changed.
 */
package app.tars;

import android.widget.CompoundButton;

public final class CheckChangeForwarderF implements CompoundButton.OnCheckedChangeListener
{
    public final ScheduleSettingFragment owner;

    public CheckChangeForwarderF(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked)
    {
        ScheduleSettingFragment.bridgeRepeatDay4Changed(this.owner, buttonView, checked);
    }
}
