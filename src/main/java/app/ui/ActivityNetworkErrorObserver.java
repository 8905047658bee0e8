/*
 * Observer that casts each value to Void and passes it with owner to
 * BaseActivity.handleNetworkError; any non-null value fails that cast.
 */
package app.ui;

public final class ActivityNetworkErrorObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityNetworkErrorObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleNetworkError(owner, (Void) value);
    }
}
