/*
 * Keeps one presenter and, for each view it receives, casts the view to ArsSetupView and passes
 * both to GreetingEditPresenter.retryLoad.
 */
package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

public final class PresenterActionR implements ValueConsumer {
    public final GreetingEditPresenter presenter;

    public PresenterActionR(GreetingEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        GreetingEditPresenter.retryLoad(this.presenter, (ArsSetupView) view);
    }
}
