/*
 * Forwards each LiveData event to BaseFragment.bridgeNetworkError with the held fragment; only
 * null passes the Void cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class UnknownErrorRelayObserver implements Observer {
    public final BaseFragment relay;

    public UnknownErrorRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeNetworkError(this.relay, (Void) obj);
    }
}
