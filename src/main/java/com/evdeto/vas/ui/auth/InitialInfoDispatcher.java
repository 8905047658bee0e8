/*
 * Holds a CommonResultDto; accept casts its argument to TermsAgreementView and hands both to
 * TermsAgreementPresenter.dispatchInitialInfo.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import app.callback2.ValueConsumer;

public final class InitialInfoDispatcher implements ValueConsumer {
    public final CommonResultDto dto;

    public InitialInfoDispatcher(CommonResultDto commonResultDto) {
        this.dto = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        TermsAgreementPresenter.dispatchInitialInfo(this.dto, (TermsAgreementView) obj);
    }
}
