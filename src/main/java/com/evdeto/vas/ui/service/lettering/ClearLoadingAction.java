/*
 * Stateless singleton that hands a LetteringView to LetteringPresenter.stopLoading, which calls
 * its clearScreen; the private constructor makes INSTANCE the only instance.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class ClearLoadingAction implements ValueConsumer<LetteringView> {
    public static final ClearLoadingAction INSTANCE = new ClearLoadingAction();

    private ClearLoadingAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.stopLoading(view);
    }
}
