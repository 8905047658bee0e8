/*
 * Passes each button click, with its dialog and which index, to BaseActivity.handleRetryClick for
 * the owner activity held by this listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogQuaternaryClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;

    public DialogQuaternaryClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handleRetryClick(owner, dialog, which);
    }
}
