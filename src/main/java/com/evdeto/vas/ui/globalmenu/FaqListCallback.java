/*
 * Deferred view call built by ServiceGuidePresenter.forwardFaqList: it captures the presenter and
 * the FAQ list so that, once accepted with a ServiceGuideView, presenter.showFaqList renders it.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.dto.FaqListDto;

import app.callback2.ValueConsumer;

public final class FaqListCallback implements ValueConsumer {
    public final ServiceGuidePresenter presenter;
    public final FaqListDto faqList;

    public FaqListCallback(ServiceGuidePresenter presenter, FaqListDto faqList) {
        this.presenter = presenter;
        this.faqList = faqList;
    }

    @Override
    public final void accept(Object view) {
        this.presenter.showFaqList(this.faqList, (ServiceGuideView) view);
    }
}
