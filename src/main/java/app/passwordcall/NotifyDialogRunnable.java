/*
 * Registered as the lookup's onFinish hook; running it ends in the view's hideLoadingOverlay.
 */
package app.passwordcall;

public final class NotifyDialogRunnable implements Runnable {
    public final PasswordCallPresenter presenter;
    public NotifyDialogRunnable(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void run() { PasswordCallPresenter.notifyDialog(presenter); }
}
