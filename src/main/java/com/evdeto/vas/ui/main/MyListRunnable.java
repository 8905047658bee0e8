/*
 * Runnable that, when run, passes its captured view and code to ServicePresenter.notifyCodeLoaded,
 * deferring that call until the holder runs it.
 */
package com.evdeto.vas.ui.main;

public final class MyListRunnable implements Runnable {
  public final ServiceResultView view;
  public final String code;

  public MyListRunnable(ServiceResultView view, String code) {
    this.view = view;
    this.code = code;
  }

  @Override public final void run() {
    ServicePresenter.notifyCodeLoaded(view, code);
  }
}
