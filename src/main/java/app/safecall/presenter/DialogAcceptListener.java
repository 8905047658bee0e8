package app.safecall.presenter;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.safecall.SafeCallFragment;

/**
 * Holds no fragment, so one shared instance forwards every click to
 * SafeCallFragment.ignoreDialogClickA.
 */
public final class DialogAcceptListener implements DialogInterface.OnClickListener {
    public static final DialogAcceptListener INSTANCE = new DialogAcceptListener();

    private DialogAcceptListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SafeCallFragment.ignoreDialogClickA(dialogInterface, i);
    }
}
