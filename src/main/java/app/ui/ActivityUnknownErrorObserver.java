/*
 * Observer that casts each value to Void and passes it with owner to
 * BaseActivity.handleUnknownError; any non-null value fails that cast.
 */
package app.ui;

public final class ActivityUnknownErrorObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityUnknownErrorObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleUnknownError(owner, (Void) value);
    }
}
