/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.clearView.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class ClearCallback implements ValueConsumer {
    public static final ClearCallback INSTANCE = new ClearCallback();

    private ClearCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.clearView((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
