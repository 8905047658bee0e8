/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onClear; any other
 * argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ClearCallback implements ValueConsumer {
   public static final ClearCallback instance = new ClearCallback();

   private ClearCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onClear((ServiceResultView) view);
   }
}
