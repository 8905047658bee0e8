/*
 * Forwards each LiveData event to BaseDialogFragment.bridgeTimeoutError with the held fragment;
 * only null passes the Void cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NetworkErrorObserver implements Observer {
    public final BaseDialogFragment relay;

    public NetworkErrorObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeTimeoutError(this.relay, (Void) obj);
    }
}
