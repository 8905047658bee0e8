package app.ui;

import androidx.lifecycle.Observer;

/**
 * Relays Integer values to BaseFragment.bridgeLongToastRes; any other type fails the cast.
 */
public final class LongToastResourceRelayObserver implements Observer {
    public final BaseFragment relay;

    public LongToastResourceRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeLongToastRes(this.relay, (Integer) obj);
    }
}
