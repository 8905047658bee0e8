/*
 * Stateless singleton consumer that casts its argument to HistoryView and has HistoryPresenter
 * clear that view's screen before a history request.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class HistoryFinishConsumer implements ValueConsumer {
    public static final HistoryFinishConsumer INSTANCE = new HistoryFinishConsumer();

    private HistoryFinishConsumer() {
    }

    @Override
    public final void accept(Object object) {
        HistoryPresenter.deliverStop((HistoryView) object);
    }
}
