/*
 * Checked-change listener that keeps a ScheduleSettingFragment and forwards every toggle, with the
 * button and its new state, to the fragment's static bridgeRepeatDay0Changed.
 */
package app.tars;

import android.widget.CompoundButton;

public final class CheckChangeForwarderD implements CompoundButton.OnCheckedChangeListener
{
    public final ScheduleSettingFragment owner;

    public CheckChangeForwarderD(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked)
    {
        ScheduleSettingFragment.bridgeRepeatDay0Changed(this.owner, buttonView, checked);
    }
}
