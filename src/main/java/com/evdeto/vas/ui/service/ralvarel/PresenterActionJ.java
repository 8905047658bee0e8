/*
 * A single stateless instance that casts the received view to ArsSetupView and forwards it to
 * GreetingEditPresenter.closeView.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionJ implements ValueConsumer {
    public static final PresenterActionJ INSTANCE = new PresenterActionJ();

    private PresenterActionJ() {
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.closeView((ArsSetupView) view);
    }
}
