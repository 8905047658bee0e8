/*
 * Captures a presenter and a terms list at construction; each accepted value is cast to BaseDto
 * and passed with both to the presenter's static dispatchListResult. The list is kept as the same
 * reference it was given.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import app.callback2.ValueConsumer;

public final class UpdateTermsSuccessCallback implements ValueConsumer {
   public final TermsAgreementPresenter controller;
   public final List items;

   public UpdateTermsSuccessCallback(TermsAgreementPresenter controller, List list) {
      this.controller = controller;
      this.items = list;
   }

   @Override
   public final void accept(Object value) {
      TermsAgreementPresenter.dispatchListResult(this.controller, this.items, (BaseDto)value);
   }
}
