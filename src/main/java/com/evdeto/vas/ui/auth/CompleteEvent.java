/*
 * Stateless singleton that casts the received value to TermsAgreementView and hides its loading
 * overlay; any other type throws.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

public final class CompleteEvent implements ValueConsumer {
   public static final CompleteEvent INSTANCE = new CompleteEvent();

   private CompleteEvent() {
   }

   @Override
   public final void accept(Object value) {
      ((TermsAgreementView)value).hideLoadingOverlay();
   }
}
