/*
 * View callback that shows the stored result's message on a terms view as its agreement message;
 * TermsPresenter.postResult builds it.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ResultMessageConsumer implements ValueConsumer<TermsView> {

    public final CommonResultDto result;

    public ResultMessageConsumer(CommonResultDto result) {
        this.result = result;
    }

    @Override
    public void accept(TermsView termsView) {
        termsView.showAgreementMessage(result.message);
    }

}
