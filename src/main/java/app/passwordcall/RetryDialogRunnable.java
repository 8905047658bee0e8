/*
 * Registered as the lookup's onStart hook; running it ends in the view's clearScreen.
 */
package app.passwordcall;

public final class RetryDialogRunnable implements Runnable {
    public final PasswordCallPresenter presenter;
    public RetryDialogRunnable(PasswordCallPresenter presenter) { this.presenter = presenter; }
    @Override
    public void run() { PasswordCallPresenter.runShowRetryDialog(presenter); }
}
