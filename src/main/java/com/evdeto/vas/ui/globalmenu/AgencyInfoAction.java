/*
 * Carries one agency-info response to a view: accept casts its argument to AgencyInfoView and
 * forwards both to AgencyInfoPresenter.bridgeApplyAgencyInfo.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class AgencyInfoAction implements ValueConsumer {
    public final CommonResultDto response;

    public AgencyInfoAction(CommonResultDto response) {
        this.response = response;
    }

    @Override
    public final void accept(Object m) {
        AgencyInfoPresenter.bridgeApplyAgencyInfo(response, (AgencyInfoView) m);
    }
}
