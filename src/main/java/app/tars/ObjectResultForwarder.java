/*
 * RxJava Consumer that keeps a ScheduleSettingFragment and passes each emitted item, uncast, to
 * the fragment's static bridgeDeleteClicked.
 */
package app.tars;

import io.reactivex.functions.Consumer;
public final class ObjectResultForwarder implements Consumer {
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarder(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) throws Exception {
        ScheduleSettingFragment.bridgeDeleteClicked(this.owner, param);
    }
}
