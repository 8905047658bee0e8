/*
 * Shared stateless consumer that casts the supplied object to LetteringConfigView and passes it to
 * LetteringConfigPresenter.dismissLoading; any other object makes the cast throw.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class UnitUpdateCallback implements ValueConsumer {
    public static final UnitUpdateCallback INSTANCE = new UnitUpdateCallback();

    private UnitUpdateCallback() {
    }

    @Override
    public final void accept(Object view) {
        LetteringConfigPresenter.dismissLoading((LetteringConfigView) view);
    }
}
