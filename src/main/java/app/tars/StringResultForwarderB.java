/*
 * RxJava Consumer that casts each emitted item to String and passes it to
 * ScheduleSettingFragment.bridgeStartTimePicked. A non-String item throws ClassCastException.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class StringResultForwarderB implements Consumer {
    public final ScheduleSettingFragment owner;

    public StringResultForwarderB(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception {
        ScheduleSettingFragment.bridgeStartTimePicked(this.owner, (String) param);
    }
}
