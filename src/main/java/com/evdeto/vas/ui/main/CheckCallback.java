/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onCheck; any other
 * argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class CheckCallback implements ValueConsumer {
   public static final CheckCallback instance = new CheckCallback();

   private CheckCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onCheck((ServiceResultView) view);
   }
}
