/*
 * Forwards each LiveData value, cast to Integer, to BaseDialogFragment.bridgeServerError with the
 * held fragment; non-Integer values fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class MessageResourceObserver implements Observer {
    public final BaseDialogFragment relay;

    public MessageResourceObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeServerError(this.relay, (Integer) obj);
    }
}
