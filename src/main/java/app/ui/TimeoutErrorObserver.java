/*
 * Forwards each LiveData event to BaseDialogFragment.bridgeNetworkError with the held fragment;
 * only null passes the Void cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class TimeoutErrorObserver implements Observer {
    public final BaseDialogFragment relay;

    public TimeoutErrorObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeNetworkError(this.relay, (Void) obj);
    }
}
