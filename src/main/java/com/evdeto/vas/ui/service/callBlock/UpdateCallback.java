/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showUpdated.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class UpdateCallback implements ValueConsumer {
    public static final UpdateCallback INSTANCE = new UpdateCallback();

    private UpdateCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showUpdated((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
