/*
 * Forwards each LiveData value, cast to String, to BaseFragment.bridgeToast with the held
 * fragment; other types fail.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class MessageRelayObserver implements Observer {
    public final BaseFragment relay;

    public MessageRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeToast(this.relay, (String) obj);
    }
}
