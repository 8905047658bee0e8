/*
 * Captures an id string and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onIdBound.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class IdBoundCallback implements ValueConsumer {
   public final String id;

   public IdBoundCallback(String id) {
      this.id = id;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onIdBound(this.id, (ServiceResultView) view);
   }
}
