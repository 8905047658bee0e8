/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeHidden; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeHiddenAction implements ValueConsumer {
  public final String code;

  public CodeHiddenAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeHidden(code, (ServiceResultView) input);
  }
}
