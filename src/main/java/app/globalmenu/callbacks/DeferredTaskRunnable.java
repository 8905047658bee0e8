package app.globalmenu.callbacks;

import com.evdeto.vas.ui.globalmenu.ServiceLeavePresenter;

/**
 * Lets showNoticeList run for the captured presenter wherever a Runnable fits.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final ServiceLeavePresenter presenter;

    public DeferredTaskRunnable(ServiceLeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showNoticeList();
    }
}
