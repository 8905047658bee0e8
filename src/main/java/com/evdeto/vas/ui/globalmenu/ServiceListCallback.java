/*
 * Holds one result and, when accepted with a NoticeView, passes both to
 * NoticePresenter.showErrorResult; any other argument type throws ClassCastException at the cast.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ServiceListCallback implements ValueConsumer {
    public final CommonResultDto dto;

    public ServiceListCallback(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(Object view) {
        NoticePresenter.showErrorResult(this.dto, (NoticeView) view);
    }
}
