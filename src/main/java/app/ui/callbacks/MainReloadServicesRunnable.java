/*
 * Runnable that, each time it runs, passes the presenter given at construction to the static
 * ServicePresenter.reloadServices.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainReloadServicesRunnable implements Runnable {

  public final ServicePresenter controller;

  public MainReloadServicesRunnable(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void run() {
    ServicePresenter.reloadServices(controller);
  }
}
