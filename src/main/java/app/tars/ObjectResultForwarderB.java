package app.tars;

import function.Consumer;

/**
 * Forwards the save click, with its value unchanged, to the fragment that created this forwarder.
 */
public final class ObjectResultForwarderB implements Consumer {
    public final ScheduleSettingFragment owner;

    public ObjectResultForwarderB(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void accept(Object param) {
        ScheduleSettingFragment.bridgeSaveClicked(this.owner, param);
    }
}
