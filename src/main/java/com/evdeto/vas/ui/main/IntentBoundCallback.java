/*
 * Captures an Intent at construction and, when called with a ServiceResultView, passes the Intent
 * and view to ServicePresenter.onIntentBound.
 */
package com.evdeto.vas.ui.main;

import android.content.Intent;

import app.callback2.ValueConsumer;

public final class IntentBoundCallback implements ValueConsumer {
   public final Intent intent;

   public IntentBoundCallback(Intent intent) {
      this.intent = intent;
   }

   @Override
   public final void accept(Object view) {
      ServicePresenter.onIntentBound(this.intent, (ServiceResultView) view);
   }
}
