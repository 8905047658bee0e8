/*
 * Runnable that, each time it runs, calls the presenter's static service refresh for the bound
 * presenter.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainRefreshServicesRunnable implements Runnable {

  public final ServicePresenter controller;

  public MainRefreshServicesRunnable(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void run() {
    ServicePresenter.refreshServices(controller);
  }
}
