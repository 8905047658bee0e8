/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showRequesting.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class RequestCallback implements ValueConsumer {
    public static final RequestCallback INSTANCE = new RequestCallback();

    private RequestCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showRequesting((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
