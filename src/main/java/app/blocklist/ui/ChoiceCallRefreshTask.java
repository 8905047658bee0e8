/*
 * Runnable that calls SelectReceivePresenter.forwardRefresh with the presenter captured at
 * construction when it runs, and holds no other state.
 */
package app.blocklist.ui;

public final class ChoiceCallRefreshTask implements Runnable {
    public final SelectReceivePresenter presenter;

    public ChoiceCallRefreshTask(SelectReceivePresenter selectReceivePresenter) {
        this.presenter = selectReceivePresenter;
    }

    @Override
    public void run() {
        SelectReceivePresenter.forwardRefresh(this.presenter);
    }
}
