/*
 * Dialog-button listener that keeps a ScheduleSettingFragment and passes it, with the clicked
 * dialog and button index, to the fragment's static bridgeSaveConfirmed.
 */
package app.tars;

import android.content.DialogInterface;

public final class DialogClickForwarderB implements DialogInterface.OnClickListener
{
    public final ScheduleSettingFragment owner;

    public DialogClickForwarderB(ScheduleSettingFragment scheduleSettingFragment)
    {
        this.owner = scheduleSettingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ScheduleSettingFragment.bridgeSaveConfirmed(this.owner, dialog, which);
    }
}
