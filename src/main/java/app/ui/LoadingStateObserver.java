package app.ui;

/**
 * Casts each value to Boolean (the loading state that shows or hides the progress overlay) and hands it to BaseActivity.handleLoading for owner.
 */
public final class LoadingStateObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public LoadingStateObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleLoading(owner, (Boolean) value);
    }
}
