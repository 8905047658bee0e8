/*
 * Stateless shared consumer that casts the value it receives to a LetteringConfigView and hands it
 * to LetteringConfigPresenter.showFailure.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class BaseBinder
        implements ValueConsumer {

    public static final BaseBinder INSTANCE = new BaseBinder();

    private BaseBinder() {
    }

    @Override
    public final void accept(Object obj) {
        LetteringConfigPresenter.showFailure((LetteringConfigView) obj);
    }
}
