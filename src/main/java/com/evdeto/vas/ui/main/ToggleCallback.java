/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onToggle; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class ToggleCallback implements ValueConsumer {
   public static final ToggleCallback instance = new ToggleCallback();

   private ToggleCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onToggle((ServiceResultView) view);
   }
}
