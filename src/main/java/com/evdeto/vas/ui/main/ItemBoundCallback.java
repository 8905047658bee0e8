/*
 * Deferred action: the item is fixed at construction and only the view arrives later through
 * accept; an argument that is not a ServiceResultView fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;
import app.service.SolritoService;

/**
 * Forwards the stored SolritoService with the view to ServicePresenter.onItemBound.
 */
public final class ItemBoundCallback implements ValueConsumer {
   public final SolritoService item;

   public ItemBoundCallback(SolritoService item) {
      this.item = item;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onItemBound(this.item, (ServiceResultView) view);
   }
}
