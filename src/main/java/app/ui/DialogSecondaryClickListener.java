/*
 * Passes each button click, with its dialog and which index, to BaseActivity.handleExitClick for
 * the owner activity held by this listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogSecondaryClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;

    public DialogSecondaryClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handleExitClick(owner, dialog, which);
    }
}
