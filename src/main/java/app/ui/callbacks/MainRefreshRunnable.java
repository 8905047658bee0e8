/*
 * Wraps ServicePresenter.refresh for the captured presenter in a Runnable, so the refresh can be
 * posted or run later.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainRefreshRunnable implements Runnable {
    public final ServicePresenter owner;

    public MainRefreshRunnable(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServicePresenter.refresh(owner);
    }
}
