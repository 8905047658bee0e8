/*
 * Stateless shared dialog-button listener. Each click, with its dialog and button index, goes to
 * ScheduleSettingFragment.bridgeCloseDialog without any fragment reference.
 */
package app.tars;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener
{
    public static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    private DialogDismissClickListener()
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ScheduleSettingFragment.bridgeCloseDialog(dialog, which);
    }
}
