/*
 * Holds one result and, when accepted with a ServiceGuideView, hands both to
 * ServiceGuidePresenter.showFaqError, which shows the result message in a confirm dialog.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class FaqErrorCallback implements ValueConsumer {
    public final CommonResultDto dto;

    public FaqErrorCallback(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(Object view) {
        ServiceGuidePresenter.showFaqError(this.dto, (ServiceGuideView) view);
    }
}
