/*
 * Dialog button listener bound to one fragment; each click hands that fragment, the dialog and the
 * button id to TarsGreetingEditFragment.runDiscardAndExit.
 */
package app.greeting;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final TarsGreetingEditFragment owner;

    public DialogClickListener(TarsGreetingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsGreetingEditFragment.runDiscardAndExit(owner, dialog, which);
    }
}
