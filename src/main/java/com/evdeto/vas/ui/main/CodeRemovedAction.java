/*
 * Captures a code and, once a ServiceResultView is supplied, passes both to
 * ServicePresenter.notifyCodeRemoved; other input fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeRemovedAction implements ValueConsumer {
  public final String code;

  public CodeRemovedAction(String code) {
    this.code = code;
  }

  @Override public final void accept(Object input) {
    ServicePresenter.notifyCodeRemoved(code, (ServiceResultView) input);
  }
}
