/*
 * Captures a token string and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onTokenBound in that order.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class TokenBoundCallback implements ValueConsumer {
   public final String token;

   public TokenBoundCallback(String token) {
      this.token = token;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onTokenBound(this.token, (ServiceResultView) view);
   }
}
