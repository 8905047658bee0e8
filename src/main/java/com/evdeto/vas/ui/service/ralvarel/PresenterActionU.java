/*
 * A single stateless instance that casts the received view to ArsSetupView and forwards it to
 * GreetingEditPresenter.hideProgress.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionU implements ValueConsumer {
    public static final PresenterActionU INSTANCE = new PresenterActionU();

    private PresenterActionU() {
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.hideProgress((ArsSetupView) view);
    }
}
