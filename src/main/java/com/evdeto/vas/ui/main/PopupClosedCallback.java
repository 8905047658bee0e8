/*
 * Stateless shared instance that passes a PopupView to PopupPresenter.forwardClearBanners; any
 * other argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class PopupClosedCallback implements ValueConsumer {
   public static final PopupClosedCallback instance = new PopupClosedCallback();

   private PopupClosedCallback() {
   }

   @Override
   public final void accept(Object view) {
      PopupPresenter.forwardClearBanners((PopupView) view);
   }
}
