/*
 * RxJava Consumer that keeps a ScheduleSettingFragment and passes each emitted item, uncast, to
 * the fragment's static bridgeEndTimeClicked.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class ObjectResultForwarderD implements Consumer
{
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarderD(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception
    {
        ScheduleSettingFragment.bridgeEndTimeClicked(this.owner, param);
    }
}
