package app.ui;

/**
 * Casts each value to Integer (a server error code) and hands it to BaseActivity.handleServerError for owner.
 */
public final class ServerErrorCodeObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ServerErrorCodeObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleServerError(owner, (Integer) value);
    }
}
