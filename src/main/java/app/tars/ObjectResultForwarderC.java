package app.tars;

import function.Consumer;

/**
 * Forwards the start-time click, with its value unchanged, to the fragment that created this
 * forwarder.
 */
public final class ObjectResultForwarderC implements Consumer
{
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarderC(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param)
    {
        ScheduleSettingFragment.bridgeStartTimeClicked(this.owner, param);
    }
}
