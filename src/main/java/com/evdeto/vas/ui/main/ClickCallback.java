/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onClicked; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ClickCallback implements ValueConsumer {
   public static final ClickCallback instance = new ClickCallback();

   private ClickCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onClicked((ServiceResultView) view);
   }
}
