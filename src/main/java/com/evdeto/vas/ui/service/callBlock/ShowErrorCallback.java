/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showErrorMessage.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class ShowErrorCallback implements ValueConsumer {
    public static final ShowErrorCallback INSTANCE = new ShowErrorCallback();

    private ShowErrorCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showErrorMessage((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
