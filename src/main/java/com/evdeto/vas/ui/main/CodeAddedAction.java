/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeAdded; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeAddedAction implements ValueConsumer {
  public final String code;

  public CodeAddedAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeAdded(code, (ServiceResultView) input);
  }
}
