package com.evdeto.vas.ui.main;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.service.ServiceItem;

/**
 * Carries target so forwardAutoResponse receives the item together with the CommonResultDto.
 */
public final class CommonResultConsumer implements z6.a_2 {

    public final ServiceItem target;

    public CommonResultConsumer(ServiceItem target) {
        this.target = target;
    }

    @Override
    public final void d(Object obj) {
        ServiceSearchPresenter.forwardAutoResponse(target, (CommonResultDto) obj);
    }
}
