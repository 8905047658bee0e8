package app.ui;

/**
 * Casts each value to String and hands it to BaseActivity.bridgeToastText for owner.
 */
public final class ActivityToastTextObserver implements androidx.lifecycle.v_2 {

    public final BaseActivity owner;

    public ActivityToastTextObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        BaseActivity.bridgeToastText(owner, (String) value);
    }
}
