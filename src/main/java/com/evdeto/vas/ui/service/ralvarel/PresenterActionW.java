/*
 * Keeps a text and passes it, along with the received view cast to ArsSetupView, to
 * GreetingEditPresenter.showConfirm.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionW implements ValueConsumer {
    public final String text;

    public PresenterActionW(String text) {
        this.text = text;
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.showConfirm(this.text, (ArsSetupView) view);
    }
}
