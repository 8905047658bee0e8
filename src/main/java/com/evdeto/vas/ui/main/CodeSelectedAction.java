/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeSelected; any other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeSelectedAction implements ValueConsumer {
  public final String code;

  public CodeSelectedAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeSelected(code, (ServiceResultView) input);
  }
}
