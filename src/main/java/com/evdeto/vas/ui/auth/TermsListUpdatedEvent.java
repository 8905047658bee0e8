/*
 * Holds a terms list and a result until a view arrives, then casts the accepted value to
 * TermsAgreementView and forwards all three to the presenter's static dispatchUpdateTerms.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import app.callback2.ValueConsumer;

public final class TermsListUpdatedEvent implements ValueConsumer {
   public final List items;
   public final BaseDto result;

   public TermsListUpdatedEvent(List items, BaseDto result) {
      this.items = items;
      this.result = result;
   }

   @Override
   public final void accept(Object value) {
      TermsAgreementPresenter.dispatchUpdateTerms(this.items, this.result, (TermsAgreementView)value);
   }
}
