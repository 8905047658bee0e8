/*
 * Shared stateless action whose accept casts its argument to SolritoView and, through
 * SolritoPresenter.invokeShowLoading, calls that view's clearScreen.
 */
package com.evdeto.vas.ui.service.solrito;

import app.callback2.ValueConsumer;

public final class ShowLoadingAction implements ValueConsumer {
    public static final ShowLoadingAction INSTANCE = new ShowLoadingAction();

    private ShowLoadingAction() {
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.invokeShowLoading((SolritoView)object);
    }
}
