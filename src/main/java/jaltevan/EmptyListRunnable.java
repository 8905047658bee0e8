/*
 * Runnable that calls CallLogPresenter.dispatchEmptyList on the presenter captured at
 * construction.
 */
package jaltevan;

public final class EmptyListRunnable implements Runnable {

    public final CallLogPresenter presenter;

    public EmptyListRunnable(CallLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CallLogPresenter.dispatchEmptyList(this.presenter);
    }
}
