/*
 * Holds a presenter and, when given a view object, casts it to LetteringConfigView and passes both
 * to LetteringConfigPresenter.onSuccessMessage.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class PresenterRefreshCallback implements ValueConsumer {
    public final LetteringConfigPresenter presenter;

    public PresenterRefreshCallback(LetteringConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object view) {
        LetteringConfigPresenter.onSuccessMessage(presenter, (LetteringConfigView) view);
    }
}
