/*
 * Forwards each LiveData value, cast to String, to BaseDialogFragment.bridgeConfirmDialog with the
 * held fragment; non-String values fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class MessageObserver implements Observer {
    public final BaseDialogFragment relay;

    public MessageObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeConfirmDialog(this.relay, (String) obj);
    }
}
