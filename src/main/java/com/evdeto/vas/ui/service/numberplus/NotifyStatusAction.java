/*
 * Built by onStatusLoaded after it stores the status; accept then makes the presenter pass that
 * stored status to showStatus.
 */
package com.evdeto.vas.ui.service.numberplus;

import app.callback2.ValueConsumer;

final class NotifyStatusAction implements ValueConsumer {

    private final NumberPlusPresenter presenter;

    public NotifyStatusAction(NumberPlusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        presenter.notifyStatus((NumberPlusView) o);
    }
}
