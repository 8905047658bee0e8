/*
 * Stateless singleton that casts its argument to the auto connection view and has the presenter
 * clear the screen for loading.
 */
package com.evdeto.vas.ui.service.autoconnection;

import app.callback2.ValueConsumer;

public final class LoadingConsumer implements ValueConsumer {
    public static final LoadingConsumer INSTANCE = new LoadingConsumer();

    private LoadingConsumer() {}

    @Override
    public final void accept(Object obj) {
        AutoConnectionPresenter.showLoading((AutoConnectionView) obj);
    }
}
