package app.ui;

/**
 * Casts each value to Integer (a string resource to show as a toast) and hands it to BaseActivity.handleToastResource for owner.
 */
public final class PrimaryResIdObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public PrimaryResIdObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleToastResource(owner, (Integer) value);
    }
}
