/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onSubmit; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class SubmitCallback implements ValueConsumer {
   public static final SubmitCallback instance = new SubmitCallback();

   private SubmitCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onSubmit((ServiceResultView) view);
   }
}
