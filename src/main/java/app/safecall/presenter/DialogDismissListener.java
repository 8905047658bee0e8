package app.safecall.presenter;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

/**
 * Holds no fragment, so one shared instance forwards every click to
 * SafeCallFragment.ignoreDialogClickF.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SafeCallFragment.ignoreDialogClickF(dialogInterface, i);
    }
}
