/*
 * A Runnable that calls ServicePresenter.refreshServices for the presenter captured at
 * construction, so the refresh can be handed to anything that runs a Runnable.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class RefreshServicesRunnable implements Runnable {
    public final ServicePresenter presenter;

    public RefreshServicesRunnable(ServicePresenter servicePresenter) {
        this.presenter = servicePresenter;
    }

    @Override
    public final void run() {
        ServicePresenter.refreshServices(this.presenter);
    }
}
