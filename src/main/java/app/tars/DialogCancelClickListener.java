/*
 * Stateless shared dialog-button listener. Each click, with its dialog and button index, goes to
 * ScheduleSettingFragment.bridgeDismissDialog without any fragment reference.
 */
package app.tars;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener{
    public static final DialogCancelClickListener INSTANCE = new DialogCancelClickListener();

    private DialogCancelClickListener() {}


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScheduleSettingFragment.bridgeDismissDialog(dialog, which);
    }
}
