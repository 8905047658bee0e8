/*
 * Captures a code string and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onCodeBound in that order.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CodeBoundCallback implements ValueConsumer {
   public final String code;

   public CodeBoundCallback(String code) {
      this.code = code;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onCodeBound(this.code, (ServiceResultView) view);
   }
}
