/*
 * Runnable that, each time it runs, calls the presenter's static task refresh for the bound
 * presenter.
 */
package app.ui.callbacks;

import com.evdeto.vas.ui.main.ServicePresenter;

public final class MainRefreshTaskRunnable implements Runnable {

  public final ServicePresenter controller;

  public MainRefreshTaskRunnable(ServicePresenter controller) {
    this.controller = controller;
  }

  @Override public void run() {
    ServicePresenter.refreshTask(controller);
  }
}
