/*
 * View callback that tells a terms view whether the given agreement counts as agreed, decided by
 * agreement.is with the fixed code ATC01.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.TermsAgreementDto;

import app.callback2.ValueConsumer;

public final class TermsAgreementConsumer implements ValueConsumer<TermsView> {

    public final TermsAgreementDto agreement;

    public TermsAgreementConsumer(TermsAgreementDto agreement) {
        this.agreement = agreement;
    }

    @Override
    public void accept(TermsView termsView) {
        boolean agree = agreement.is("ATC01");
        termsView.showAgreement(agree);
    }

}
