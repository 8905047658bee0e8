package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseDialogFragment.bridgeToastRes; any other type fails the cast.
 */
public final class ToastResourceObserver implements Observer {
    public final BaseDialogFragment relay;

    public ToastResourceObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeToastRes(this.relay, (Integer) obj);
    }
}
