/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onResumed; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ResumeCallback implements ValueConsumer {
   public static final ResumeCallback instance = new ResumeCallback();

   private ResumeCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onResumed((ServiceResultView) view);
   }
}
