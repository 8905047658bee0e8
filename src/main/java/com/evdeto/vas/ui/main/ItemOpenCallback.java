/*
 * Captures a FlagService and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onItemOpen; other argument types fail the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.FlagService;

public final class ItemOpenCallback implements ValueConsumer {
   public final FlagService item;

   public ItemOpenCallback(FlagService item) {
      this.item = item;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onItemOpen(this.item, (ServiceResultView) view);
   }
}
