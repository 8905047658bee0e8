/*
 * A single stateless instance that casts the received view to ArsSetupView and forwards it to
 * GreetingEditPresenter.hideView.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionZ implements ValueConsumer {
    public static final PresenterActionZ INSTANCE = new PresenterActionZ();

    private PresenterActionZ() {
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.hideView((ArsSetupView) view);
    }
}
