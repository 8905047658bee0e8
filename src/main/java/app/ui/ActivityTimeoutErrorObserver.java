/*
 * Observer that casts each value to Void and passes it with owner to
 * BaseActivity.handleTimeoutError; any non-null value fails that cast.
 */
package app.ui;

public final class ActivityTimeoutErrorObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityTimeoutErrorObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleTimeoutError(owner, (Void) value);
    }
}
