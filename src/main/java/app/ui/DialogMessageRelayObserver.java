/*
 * Forwards each LiveData value, cast to String, to BaseFragment.bridgeConfirmDialog with the held
 * fragment; non-String values fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class DialogMessageRelayObserver implements Observer {
    public final BaseFragment relay;

    public DialogMessageRelayObserver(BaseFragment baseFragment) {
        this.relay = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment.bridgeConfirmDialog(this.relay, (String) obj);
    }
}
