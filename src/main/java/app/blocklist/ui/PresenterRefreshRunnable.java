/*
 * Runnable that calls SelectReceivePresenter.handleIdleEvent with the presenter captured at
 * construction when it runs, and holds no other state.
 */
package app.blocklist.ui;

public final class PresenterRefreshRunnable implements Runnable {
    public final SelectReceivePresenter presenter;

    public PresenterRefreshRunnable(SelectReceivePresenter selectReceivePresenter) {
        this.presenter = selectReceivePresenter;
    }

    @Override
    public void run() {
        SelectReceivePresenter.handleIdleEvent(this.presenter);
    }
}
