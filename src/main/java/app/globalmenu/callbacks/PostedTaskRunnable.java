package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Lets requestServiceList run for the captured presenter wherever a Runnable fits.
 */
public final class PostedTaskRunnable implements Runnable {
    public final ServiceLeavePresenter presenter;

    public PostedTaskRunnable(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.requestServiceList();
    }
}
