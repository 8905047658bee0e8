package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseFragment.handleMessageRes; any other type fails the cast.
 */
public final class ToastResourceRelayObserver implements Observer {
    public final BaseFragment relay;

    public ToastResourceRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeMessageRes(this.relay, (Integer) obj);
    }
}
