/*
 * Forwards each LiveData value, cast to String, to BaseDialogFragment.bridgeToast with the held
 * fragment; a non-String value fails the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class DialogMessageObserver implements Observer {
    public final BaseDialogFragment relay;

    public DialogMessageObserver(BaseDialogFragment baseDialogFragment) {
        this.relay = baseDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment.bridgeToast(this.relay, (String) obj);
    }
}
