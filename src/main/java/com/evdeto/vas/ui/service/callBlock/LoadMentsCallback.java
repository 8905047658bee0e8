/*
 * Stateless view action shared through INSTANCE; it casts the given view to CallBlockView and
 * passes it to CallBlockPresenter.showLoadedMents.
 */
package com.evdeto.vas.ui.service.callBlock;

import app.callback2.ValueConsumer;

public final class LoadMentsCallback implements ValueConsumer {
    public static final LoadMentsCallback INSTANCE = new LoadMentsCallback();

    private LoadMentsCallback() {
    }

    @Override
    public final void accept(Object view) {
        com.evdeto.vas.ui.service.callBlock.CallBlockPresenter.showLoadedMents((com.evdeto.vas.ui.service.callBlock.CallBlockView) view);
    }
}
