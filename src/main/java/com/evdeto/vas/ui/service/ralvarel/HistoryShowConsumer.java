/*
 * Stateless singleton consumer that casts its argument to HistoryView and has HistoryPresenter
 * hide that view's loading overlay after a history request.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class HistoryShowConsumer implements ValueConsumer {
    public static final HistoryShowConsumer INSTANCE = new HistoryShowConsumer();

    private HistoryShowConsumer() {
    }

    @Override
    public final void accept(Object object) {
        HistoryPresenter.deliverShow((HistoryView) object);
    }
}
