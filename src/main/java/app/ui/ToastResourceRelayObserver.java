package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseFragment.bridgeToastRes; any other type fails the cast.
 */
public final class ToastResourceRelayObserver implements Observer {
    public final BaseFragment relay;

    public ToastResourceRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeToastRes(this.relay, (Integer) obj);
    }
}
