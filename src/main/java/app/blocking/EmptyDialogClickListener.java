/*
 * Stateless dialog button listener shared as one instance; it forwards to
 * BlockNumberFragment.onDialogClick, which does nothing.
 */
package app.blocking;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    private EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BlockNumberFragment.onDialogClick(dialogInterface, i);
    }
}
