/*
 * Holds a CommonResultDto; accept casts its argument to TermsAgreementView and passes both to
 * TermsAgreementPresenter.dispatchCommonToView, so the argument must be that view type.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class CommonResultDispatcher implements ValueConsumer {
    public final CommonResultDto dto;

    public CommonResultDispatcher(CommonResultDto commonResultDto) {
        this.dto = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        TermsAgreementPresenter.dispatchCommonToView(this.dto, (TermsAgreementView) obj);
    }
}
