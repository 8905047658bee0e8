/*
 * Dialog listener that passes the dialog and button index to
 * CallForwardFragment.emptyDialogCloseAction, without any fragment.
 */
package callforward;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.callForward.CallForwardFragment;

/**
 * Stateless shared instance; the click is forwarded to emptyDialogCloseAction.
 */
public final class NotAllowedCloseListener implements DialogInterface.OnClickListener {
    /**
     * A single instance is enough for every dialog, since the listener holds no fields.
     */
    public static final NotAllowedCloseListener instance = new NotAllowedCloseListener();

    private NotAllowedCloseListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallForwardFragment.emptyDialogCloseAction(dialog, which);
    }
}
