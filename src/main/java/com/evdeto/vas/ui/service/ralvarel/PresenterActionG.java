/*
 * A single stateless instance that casts the received view to ArsSetupView and forwards it to
 * GreetingEditPresenter.hideLoadingFor.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionG implements ValueConsumer {
    public static final PresenterActionG INSTANCE = new PresenterActionG();

    private PresenterActionG() {
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.hideLoadingFor((ArsSetupView) view);
    }
}
