/*
 * Singleton dialog button listener that forwards each click to the static
 * TarsGreetingEditFragment.noOpDialogClickB; it holds no state, so one instance serves every
 * dialog.
 */
package app.greeting;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener instance = new DialogCancelListener();

    private DialogCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsGreetingEditFragment.noOpDialogClickB(dialog, which);
    }
}
