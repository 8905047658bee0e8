/*
 * Captures a FlagService and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onItemClose; other argument types fail the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.FlagService;

public final class ItemCloseCallback implements ValueConsumer {
   public final FlagService item;

   public ItemCloseCallback(FlagService item) {
      this.item = item;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onItemClose(this.item, (ServiceResultView) view);
   }
}
