/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeUpdated; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeUpdatedAction implements ValueConsumer {
  public final String code;

  public CodeUpdatedAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeUpdated(code, (ServiceResultView) input);
  }
}
