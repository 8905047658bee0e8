package com.evdeto.vas.ui.service.ralvarel;

import app.callback2.ValueConsumer;

/**
 * Passes the consumed view to retryLoad with the held presenter; a non-ArsSetupView value throws
 * ClassCastException.
 */
public final class PresenterActionR implements ValueConsumer {
    public final ArsSetupPresenter presenter;

    public PresenterActionR(ArsSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        ArsSetupPresenter.retryLoad(this.presenter, (ArsSetupView) view);
    }
}
