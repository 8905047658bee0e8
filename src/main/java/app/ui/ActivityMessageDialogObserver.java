package app.ui;

/**
 * Casts each value to String and hands it to BaseActivity.handleMessageDialog for owner.
 */
public final class ActivityMessageDialogObserver implements androidx.lifecycle.Observer {

    public final BaseActivity owner;

    public ActivityMessageDialogObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity.handleConfirmMessage(owner, (String) value);
    }
}
