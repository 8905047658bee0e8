/*
 * Passes each button click, with its dialog and which index, to BaseActivity.handleDismissClick
 * for the owner activity held by this listener.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogTertiaryClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;

    public DialogTertiaryClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity.handleDismissClick(owner, dialog, which);
    }
}
