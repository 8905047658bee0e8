/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.resetView.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class ResetCallback implements ValueConsumer {
    public static final ResetCallback INSTANCE = new ResetCallback();

    private ResetCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.resetView((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
