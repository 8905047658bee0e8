package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays events to BaseDialogFragment.bridgeFinish; only null passes the Void cast.
 */
public final class FinishObserver implements Observer {
    public final BaseDialogFragment relay;

    public FinishObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeFinish(this.relay, (Void) obj);
    }
}
