package app.safecall.presenter;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

/**
 * Holds no fragment, so one shared instance forwards every click to
 * SafeCallFragment.ignoreDialogClickE.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public static final DialogConfirmListener INSTANCE = new DialogConfirmListener();

    private DialogConfirmListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SafeCallFragment.ignoreDialogClickE(dialogInterface, i);
    }
}
