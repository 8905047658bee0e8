package app.ui;

/**
 * Casts each value to String and hands it to BaseActivity.handleToastText for owner.
 */
public final class ActivityToastTextObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityToastTextObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleToast(owner, (String) value);
    }
}
