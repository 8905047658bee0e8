/*
 * RxJava Consumer that keeps a ScheduleSettingFragment and passes each emitted item, uncast, to
 * the fragment's static bridgeSaveClicked.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class ObjectResultForwarderB implements Consumer {
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarderB(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception {
        ScheduleSettingFragment.bridgeSaveClicked(this.owner, param);
    }
}
