/*
 * Dialog-button listener that keeps a ScheduleSettingFragment and passes it, with the clicked
 * dialog and button index, to the fragment's static bridgeDiscardChanges.
 */
package app.tars;

import android.content.DialogInterface;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final ScheduleSettingFragment owner;

    public DialogClickForwarder(ScheduleSettingFragment scheduleSettingFragment) {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScheduleSettingFragment.bridgeDiscardChanges(this.owner, dialog, which);
    }
}
