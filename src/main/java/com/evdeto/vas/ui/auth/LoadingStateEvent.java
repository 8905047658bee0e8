/*
 * Stateless singleton that casts the received value to TermsAgreementView and clears that view's
 * screen; any other type throws ClassCastException.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class LoadingStateEvent implements ValueConsumer {
   public static final LoadingStateEvent INSTANCE = new LoadingStateEvent();

   private LoadingStateEvent() {
   }

   @Override
   public final void accept(Object value) {
      ((TermsAgreementView)value).clearScreen();
   }
}
