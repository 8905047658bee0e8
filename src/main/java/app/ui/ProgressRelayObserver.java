/*
 * Forwards each LiveData value, cast to Boolean, to BaseFragment.bridgeLoading with the held
 * fragment; other types fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ProgressRelayObserver implements Observer {
    public final BaseFragment relay;

    public ProgressRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeLoading(this.relay, (Boolean) obj);
    }
}
