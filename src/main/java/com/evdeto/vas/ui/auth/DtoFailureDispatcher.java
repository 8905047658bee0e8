/*
 * Binds a TermsAgreementPresenter. accept treats its argument as a BaseDto, not a view, and
 * forwards both to TermsAgreementPresenter.dispatchDtoFailure.
 */
package com.evdeto.vas.ui.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;
import app.callback2.ValueConsumer;

public final class DtoFailureDispatcher implements ValueConsumer {
    public final TermsAgreementPresenter presenter;

    public DtoFailureDispatcher(TermsAgreementPresenter termsAgreementPresenter) {
        this.presenter = termsAgreementPresenter;
    }

    @Override
    public final void accept(Object obj) {
        TermsAgreementPresenter.dispatchDtoFailure(this.presenter, (BaseDto) obj);
    }
}
