/*
 * Forwards each LiveData value, cast to Boolean, to BaseDialogFragment.bridgeLoading with the held
 * fragment; other types fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer {
    public final BaseDialogFragment relay;

    public LoadingVisibilityObserver(BaseDialogFragment relay) {
        this.relay = relay;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeLoading(this.relay, (Boolean) obj);
    }
}
