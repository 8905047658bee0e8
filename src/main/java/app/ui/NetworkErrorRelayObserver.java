/*
 * Forwards each LiveData event to BaseFragment.bridgeTimeoutError with the held fragment; only
 * null passes the Void cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NetworkErrorRelayObserver implements Observer {
    public final BaseFragment relay;

    public NetworkErrorRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeTimeoutError(this.relay, (Void) obj);
    }
}
