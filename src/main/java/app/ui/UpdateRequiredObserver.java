/*
 * Forwards each LiveData event to BaseDialogFragment.bridgeUnknownError with the held fragment;
 * only null passes the Void cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class UpdateRequiredObserver implements Observer {
    public final BaseDialogFragment relay;

    public UpdateRequiredObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeUnknownError(this.relay, (Void) obj);
    }
}
