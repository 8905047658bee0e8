package app.ui;

import android.content.DialogInterface;

/**
 * Relays each button click, with its dialog and button index, to BaseFragment.bridgeDismissClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BaseFragment relay;

    public DialogClickListener(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFragment.bridgeDismissClick(this.relay, dialogInterface, i);
    }
}
