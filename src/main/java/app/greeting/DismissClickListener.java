/*
 * Stateless dialog click handler shared through one instance; every click goes to the edit
 * fragment's noOpDialogClickC.
 */
package app.greeting;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TarsGreetingEditFragment.noOpDialogClickC(dialogInterface, i);
    }
}
