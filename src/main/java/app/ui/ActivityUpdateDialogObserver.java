package app.ui;

/**
 * Relays each value to BaseActivity.bridgeUpdateDialog. The Void cast admits only null.
 */
public final class ActivityUpdateDialogObserver implements androidx.lifecycle.v_2 {

    public final BaseActivity owner;

    public ActivityUpdateDialogObserver(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        BaseActivity.bridgeUpdateDialog(owner, (Void) value);
    }
}
