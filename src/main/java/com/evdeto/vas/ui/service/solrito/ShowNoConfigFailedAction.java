/*
 * Shared stateless action used when saveConfig finds no loaded config; accept shows the
 * setting-failed toast on the SolritoView it receives.
 */
package com.evdeto.vas.ui.service.solrito;

import app.callback2.ValueConsumer;

public final class ShowNoConfigFailedAction implements ValueConsumer {
    public static final ShowNoConfigFailedAction INSTANCE = new ShowNoConfigFailedAction();

    private ShowNoConfigFailedAction() {
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.dispatchShowFailed((SolritoView)object);
    }
}
