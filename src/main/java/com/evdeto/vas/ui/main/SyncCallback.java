/*
 * Stateless shared instance that passes a ServiceResultView to ServicePresenter.onSync; any other
 * argument type fails the cast.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class SyncCallback implements ValueConsumer {
   public static final SyncCallback instance = new SyncCallback();

   private SyncCallback() {
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onSync((ServiceResultView) view);
   }
}
