package app.dialog;

/**
 * Runs LockScreenPasswordDialog.deliverPassword for the captured dialog once the entry is complete.
 */
public final class PasswordDeliverRunnable implements Runnable {
    public final LockScreenPasswordDialog dialog;

    public PasswordDeliverRunnable(LockScreenPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LockScreenPasswordDialog.deliverPassword(this.dialog);
    }
}
