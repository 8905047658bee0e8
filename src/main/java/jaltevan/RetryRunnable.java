/*
 * Runnable that calls CallLogPresenter.dispatchRetry on the presenter captured at construction.
 */
package jaltevan;

public final class RetryRunnable implements Runnable {

    public final CallLogPresenter presenter;

    public RetryRunnable(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CallLogPresenter.dispatchRetry(this.presenter);
    }
}
