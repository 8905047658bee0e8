package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Before-handler of each unsubscribe request; tells the presenter that the request starts.
 */
public final class UnsubscribeStartRunnable implements Runnable {
    public final ServiceLeavePresenter presenter;

    public UnsubscribeStartRunnable(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.onUnsubscribeStart();
    }
}
