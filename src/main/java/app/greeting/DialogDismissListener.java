/*
 * Singleton dialog button listener that forwards each click to the static
 * TarsGreetingEditFragment.noOpDialogClickE; it holds no state, so one instance is shared.
 */
package app.greeting;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsGreetingEditFragment.noOpDialogClickE(dialog, which);
    }
}
