/*
 * Dialog button handler that forwards each click, with the dialog interface and the pressed button
 * id, to TarsDialSettingFragment.onClearImageAction for the fragment given at construction.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsDialSettingFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final TarsDialSettingFragment dialog;

    public DialogButtonListener(TarsDialSettingFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TarsDialSettingFragment.onClearImageAction(dialog, dialogInterface, which);
    }
}
