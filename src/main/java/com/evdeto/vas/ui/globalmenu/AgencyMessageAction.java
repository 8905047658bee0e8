/*
 * Carries a response whose message is shown: accept casts its argument to AgencyInfoView and
 * forwards both to bridgeShowMessage, which passes response.message to showAgencyMessage.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class AgencyMessageAction implements ValueConsumer {
    public final CommonResultDto response;

    public AgencyMessageAction(CommonResultDto response) {
        this.response = response;
    }

    @Override
    public final void accept(Object m) {
        AgencyInfoPresenter.bridgeShowMessage(response, (AgencyInfoView) m);
    }
}
