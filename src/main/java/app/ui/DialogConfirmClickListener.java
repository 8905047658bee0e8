package app.ui;

import android.content.DialogInterface;

/**
 * Relays each button click, with its dialog and button index, to BaseDialogFragment.bridgeDismissClick.
 */
public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment relay;

    public DialogConfirmClickListener(BaseDialogFragment dialogFragment) {
        this.relay = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseDialogFragment.bridgeDismissClick(this.relay, dialogInterface, i);
    }
}
