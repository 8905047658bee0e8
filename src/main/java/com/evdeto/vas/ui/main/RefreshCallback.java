/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onRefresh; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class RefreshCallback implements ValueConsumer {
   public static final RefreshCallback instance = new RefreshCallback();

   private RefreshCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onRefresh((ServiceResultView) view);
   }
}
