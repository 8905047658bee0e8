/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onReset; any other
 * argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ResetCallback implements ValueConsumer {
   public static final ResetCallback instance = new ResetCallback();

   private ResetCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onReset((ServiceResultView) view);
   }
}
