/*
 * Stateless dialog button handler shared through INSTANCE, with a private constructor so no other
 * instance exists. Each click and its button id go to
 * TarsCallerSelectFragment.dispatchIgnoreDialog.
 */
package app.tars.bridge;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.tars.TarsCallerSelectFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TarsCallerSelectFragment.dispatchIgnoreDialog(dialogInterface, which);
    }
}
