/*
 * Click listener for the error dialog's confirm button. It ignores the dialog and the button index
 * and only asks the held view to dismiss its dialog.
 */
package app.smsmanager.ui;

import android.content.DialogInterface;

public final class SmsManagerDialogClickListener implements DialogInterface.OnClickListener {
    public final SmsManagerView view;

    public SmsManagerDialogClickListener(SmsManagerView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SmsManagerPresenter.dialogConfirm(this.view, dialog, which);
    }
}
