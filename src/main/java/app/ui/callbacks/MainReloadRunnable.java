/*
 * Wraps ServicePresenter.reload for the captured presenter in a Runnable, so the reload can be
 * posted or run later.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainReloadRunnable implements Runnable {
    public final ServicePresenter owner;

    public MainReloadRunnable(ServicePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServicePresenter.reload(owner);
    }
}
