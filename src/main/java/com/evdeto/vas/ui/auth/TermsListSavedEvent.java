package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import app.callback2.ValueConsumer;

/**
 * Holds items and result until a view is supplied, then forwards all three to the presenter's
 * save dispatch (onTermsSaved).
 */
public final class TermsListSavedEvent implements ValueConsumer {
   public final List items;
   public final BaseDto result;

   public TermsListSavedEvent(List items, BaseDto result) {
      this.items = items;
      this.result = result;
   }

   @Override
   public final void accept(Object value) {
      TermsAgreementPresenter.dispatchSaveTerms(this.items, this.result, (TermsAgreementView)value);
   }
}
