/*
 * Stateless singleton that casts its input to ServiceResultView and forwards it to
 * ServicePresenter.notifyFailed.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public enum NotifyFailedAction implements ValueConsumer {
  INSTANCE;

  @Override public final void accept(Object input) {
    ServicePresenter.notifyFailed((ServiceResultView) input);
  }
}
