/*
 * Forwards the received object, cast to ServiceInfoView, to ServiceInfoPresenter.applyResult
 * together with the CommonResultDto captured at construction.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import app.callback2.ValueConsumer;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public final class ResultConsumer implements ValueConsumer {
    public final CommonResultDto result;

    public ResultConsumer(CommonResultDto commonResultDto) {
        this.result = commonResultDto;
    }

    @Override
    public final void accept(Object obj) {
        ServiceInfoPresenter.applyResult(this.result, (ServiceInfoView) obj);
    }
}
