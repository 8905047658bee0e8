package app.ui;

/**
 * Casts each value to String and hands it to BaseActivity.bridgeMessageDialog for owner.
 */
public final class ActivityMessageDialogObserver implements androidx.lifecycle.v_2 {

    public final BaseActivity owner;

    public ActivityMessageDialogObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        BaseActivity.bridgeMessageDialog(owner, (String) value);
    }
}
