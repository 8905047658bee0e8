/*
 * Passes each button click, with its dialog and which index, to BaseActivity.handleFinishClick for
 * the owner activity held by this listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogPrimaryClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;

    public DialogPrimaryClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handleFinishClick(owner, dialog, which);
    }
}
