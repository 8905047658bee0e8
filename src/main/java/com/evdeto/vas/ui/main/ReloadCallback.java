/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onReload; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ReloadCallback implements ValueConsumer {
   public static final ReloadCallback instance = new ReloadCallback();

   private ReloadCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onReload((ServiceResultView) view);
   }
}
