/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showEmptyState.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class ShowEmptyCallback implements ValueConsumer {
    public static final ShowEmptyCallback INSTANCE = new ShowEmptyCallback();

    private ShowEmptyCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showEmptyState((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
