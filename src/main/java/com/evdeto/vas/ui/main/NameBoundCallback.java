/*
 * Captures a name string and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onNameBound in that order.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class NameBoundCallback implements ValueConsumer {
   public final String name;

   public NameBoundCallback(String name) {
      this.name = name;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onNameBound(this.name, (ServiceResultView) view);
   }
}
