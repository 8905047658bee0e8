/*
 * Binds one presenter so that each incoming value, cast to CommonResultDto, is handed with it to
 * the presenter's static dispatchCommonResult; a value of another type throws.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class MemberInfoErrorConsumer implements ValueConsumer {
   public final TermsAgreementPresenter controller;

   public MemberInfoErrorConsumer(TermsAgreementPresenter controller) {
      this.controller = controller;
   }

   @Override
   public final void accept(Object value) {
      TermsAgreementPresenter.dispatchCommonResult(this.controller, (CommonResultDto)value);
   }
}
