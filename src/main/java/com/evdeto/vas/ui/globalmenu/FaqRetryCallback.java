/*
 * Captures a ServiceGuidePresenter so that accepting a ServiceGuideView makes it show the
 * not-found dialog; handleFaqDetailError queues it after a failed detail lookup.
 */
package com.evdeto.vas.ui.globalmenu;

import app.callback2.ValueConsumer;

public final class FaqRetryCallback implements ValueConsumer {
    public final ServiceGuidePresenter presenter;

    public FaqRetryCallback(ServiceGuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        this.presenter.showNotFound((ServiceGuideView) view);
    }
}
