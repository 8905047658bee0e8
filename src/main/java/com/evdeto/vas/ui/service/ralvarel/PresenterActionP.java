/*
 * Keeps one presenter and, for each view it receives, casts the view to ArsSetupView and passes
 * both to GreetingEditPresenter.handleUnknownError.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionP implements ValueConsumer {
    public final GreetingEditPresenter presenter;

    public PresenterActionP(GreetingEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.handleUnknownError(this.presenter, (ArsSetupView) view);
    }
}
