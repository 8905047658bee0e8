/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeShown; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeShownAction implements ValueConsumer {
  public final String code;

  public CodeShownAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeShown(code, (ServiceResultView) input);
  }
}
