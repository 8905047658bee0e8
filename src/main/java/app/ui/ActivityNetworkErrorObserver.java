package app.ui;

/**
 * Relays each value to BaseActivity's network-error handler. The Void cast admits only null.
 */
public final class ActivityNetworkErrorObserver implements androidx.lifecycle.v_2 {

    public final BaseActivity owner;

    public ActivityNetworkErrorObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        BaseActivity.bridgeNetworkError(owner, (Void) value);
    }
}
