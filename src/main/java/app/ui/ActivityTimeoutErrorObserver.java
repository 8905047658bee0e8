package app.ui;

/**
 * Relays each value to BaseActivity's timeout handler. The Void cast admits only null.
 */
public final class ActivityTimeoutErrorObserver implements androidx.lifecycle.v_2 {

    public final BaseActivity owner;

    public ActivityTimeoutErrorObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        BaseActivity.bridgeTimeoutError(owner, (Void) value);
    }
}
