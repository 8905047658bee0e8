/*
 * Shared stateless consumer that casts the supplied object to LetteringConfigView and passes it to
 * LetteringConfigPresenter.resetState.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class TimeUpdateCallback implements ValueConsumer {
    public static final TimeUpdateCallback INSTANCE = new TimeUpdateCallback();

    private TimeUpdateCallback() {
    }

    @Override
    public final void accept(Object view) {
        LetteringConfigPresenter.resetState((LetteringConfigView) view);
    }
}
