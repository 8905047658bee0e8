/*
 * RxJava Consumer that keeps a ScheduleSettingFragment and passes each emitted item, uncast, to
 * the fragment's static bridgeStartTimeClicked.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class ObjectResultForwarderC implements Consumer
{
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarderC(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception
    {
        ScheduleSettingFragment.bridgeStartTimeClicked(this.owner, param);
    }
}
