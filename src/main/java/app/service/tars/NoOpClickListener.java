/*
 * Shared, stateless dialog handler for the cancel button. It reaches TarsFragment.onCancel, whose
 * body is empty, so a click does nothing more.
 */
package app.service.tars;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TarsFragment.callOnCancel(dialog, which);
    }
}
