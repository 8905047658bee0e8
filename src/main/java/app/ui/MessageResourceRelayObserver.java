package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseFragment.handleSecondaryMessageRes; any other type fails the cast.
 */
public final class MessageResourceRelayObserver implements Observer {
    public final BaseFragment relay;

    public MessageResourceRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeSecondaryMessageRes(this.relay, (Integer) obj);
    }
}
