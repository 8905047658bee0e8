/*
 * Success handler for the member-info call: it holds the presenter it was built with and passes
 * that presenter the received CommonResultDto, which the presenter then queues for the view.
 */
package com.evdeto.vas.ui.auth;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class InitialResultConsumer implements ValueConsumer {

    public final TermsAgreementPresenter presenter;

    public InitialResultConsumer(TermsAgreementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        TermsAgreementPresenter.dispatchInitialResult(presenter, (CommonResultDto) obj);
    }
}
