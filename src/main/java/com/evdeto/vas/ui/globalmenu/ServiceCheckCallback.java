/*
 * Holds one CommonResultDto and, when accepted with a NoticeView, passes both to
 * NoticePresenter.showNoticeItemResult; any other argument type fails the cast.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class ServiceCheckCallback implements ValueConsumer {
    public final CommonResultDto dto;

    public ServiceCheckCallback(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(Object view) {
        NoticePresenter.showNoticeItemResult(this.dto, (NoticeView) view);
    }
}
