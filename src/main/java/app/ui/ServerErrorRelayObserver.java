/*
 * Forwards each LiveData value, cast to Integer, to BaseFragment.bridgeServerError with the held
 * fragment; other types fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ServerErrorRelayObserver implements Observer {
    public final BaseFragment relay;

    public ServerErrorRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeServerError(this.relay, (Integer) obj);
    }
}
