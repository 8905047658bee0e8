/*
 * Carries a BaseDto; accept forwards it, together with the argument cast to TermsAgreementView, to
 * TermsAgreementPresenter.dispatchDtoMessage.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;
import app.callback2.ValueConsumer;

public final class DtoMessageDispatcher implements ValueConsumer {
    public final BaseDto dto;

    public DtoMessageDispatcher(BaseDto baseDto) {
        this.dto = baseDto;
    }

    @Override
    public final void accept(Object obj) {
        TermsAgreementPresenter.dispatchDtoMessage(this.dto, (TermsAgreementView) obj);
    }
}
