/*
 * Stateless singleton that casts its input to ServiceResultView and forwards it to
 * ServicePresenter.notifyReady.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public enum NotifyReadyAction implements ValueConsumer {
  INSTANCE;

  @Override public final void accept(Object input) {
    ServicePresenter.notifyReady((ServiceResultView) input);
  }
}
