/*
 * Dialog listener passing the captured fragment, the dialog and the button index to
 * CallForwardFragment.dialCallNumberAction.
 */
package callforward;

import android.content.DialogInterface;

import com.evdeto.vas.ui.service.callForward.CallForwardFragment;

/**
 * Routes the confirm button of the cancel dialog to dialCallNumberAction.
 */
public final class CancelConfirmClickListener implements DialogInterface.OnClickListener {
    public final CallForwardFragment owner;

    public CancelConfirmClickListener(CallForwardFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index goes through unchanged, so every button this listener is set on reaches
        // the same action.
        CallForwardFragment.dialCallNumberAction(owner, dialog, which);
    }
}
