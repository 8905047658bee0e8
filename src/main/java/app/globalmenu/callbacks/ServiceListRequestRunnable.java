package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Lets requestServiceList run for the captured presenter wherever a Runnable is accepted.
 */
public final class ServiceListRequestRunnable implements Runnable {
    public final ServiceLeavePresenter presenter;

    public ServiceListRequestRunnable(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.requestServiceList();
    }
}
