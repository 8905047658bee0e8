/*
 * Stateless singleton that casts its input to ServiceResultView and forwards it to
 * ServicePresenter.notifyUpdated.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public enum NotifyUpdatedAction implements ValueConsumer {
  INSTANCE;

  @Override public final void accept(Object input) {
    ServicePresenter.notifyUpdated((ServiceResultView) input);
  }
}
