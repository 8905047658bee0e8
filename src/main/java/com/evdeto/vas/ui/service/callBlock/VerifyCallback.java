/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showVerified.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class VerifyCallback implements ValueConsumer {
    public static final VerifyCallback INSTANCE = new VerifyCallback();

    private VerifyCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showVerified((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
