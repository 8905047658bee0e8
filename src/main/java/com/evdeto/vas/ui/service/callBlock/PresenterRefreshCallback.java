/*
 * Deferred view action that keeps a CallBlockPresenter and, on accept, passes it and the view,
 * cast to CallBlockView, to the static CallBlockPresenter.showPresenterRefresh.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class PresenterRefreshCallback implements ValueConsumer {
    public final CallBlockPresenter presenter;

    public PresenterRefreshCallback(CallBlockPresenter callBlockPresenter) {
        this.presenter = callBlockPresenter;
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showPresenterRefresh(this.presenter, (com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
