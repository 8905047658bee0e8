/*
 * Holds one result and, when accepted with a ServiceGuideView, passes both to
 * ServiceGuidePresenter.showFaqItem, which casts the result data to FaqItemDto for the view.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

import app.callback2.ValueConsumer;

public final class FaqItemCallback implements ValueConsumer {
    public final CommonResultDto dto;

    public FaqItemCallback(CommonResultDto dto) {
        this.dto = dto;
    }

    @Override
    public final void accept(Object view) {
        ServiceGuidePresenter.showFaqItem(this.dto, (ServiceGuideView) view);
    }
}
