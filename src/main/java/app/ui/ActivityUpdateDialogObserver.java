/*
 * Observer that casts each value to Void and passes it with owner to
 * BaseActivity.handleUpdateRequired; any non-null value fails that cast.
 */
package app.ui;

public final class ActivityUpdateDialogObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityUpdateDialogObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleUpdateRequired(owner, (Void) value);
    }
}
