package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseDialogFragment.handleMessageRes; any other type fails the cast.
 */
public final class ToastResourceObserver implements Observer {
    public final BaseDialogFragment relay;

    public ToastResourceObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeMessageRes(this.relay, (Integer) obj);
    }
}
