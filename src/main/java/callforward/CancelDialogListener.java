/*
 * Dialog listener that passes the dialog and button index to
 * CallForwardFragment.emptyDialogDismissAction, with no fragment involved.
 */
package callforward;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.callForward.CallForwardFragment;

/**
 * Stateless shared instance; the click is forwarded to emptyDialogDismissAction.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * One instance serves every dialog, as the listener holds no fields.
     */
    public static final CancelDialogListener instance = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallForwardFragment.emptyDialogDismissAction(dialog, which);
    }
}
