/*
 * RxJava Consumer that casts each emitted item to String and passes it to
 * ScheduleSettingFragment.bridgeEndTimePicked. A non-String item throws ClassCastException.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class StringResultForwarder implements Consumer {
    public final ScheduleSettingFragment owner;

    public StringResultForwarder(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception {
        ScheduleSettingFragment.bridgeEndTimePicked(this.owner, (String) param);
    }
}
