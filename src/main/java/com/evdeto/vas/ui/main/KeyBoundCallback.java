/*
 * Captures a key string and, when called with a ServiceResultView, passes both to
 * ServicePresenter.onKeyBound.
 */
package com.evdeto.vas.ui.main;

import app.callback2.ValueConsumer;

public final class KeyBoundCallback implements ValueConsumer {
   public final String key;

   public KeyBoundCallback(String key) {
      this.key = key;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onKeyBound(this.key, (ServiceResultView) view);
   }
}
