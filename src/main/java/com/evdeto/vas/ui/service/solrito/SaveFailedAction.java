/*
 * Shared stateless action whose accept casts its argument to SolritoView and, through
 * SolritoPresenter, calls that view's onSaveFailed.
 */
package com.evdeto.vas.ui.service.solrito;

import app.callback2.ValueConsumer;

public final class SaveFailedAction implements ValueConsumer {
    public static final SaveFailedAction INSTANCE = new SaveFailedAction();

    private SaveFailedAction() {
    }

    @Override
    public final void accept(Object object) {
        SolritoPresenter.invokeSaveFailed((SolritoView)object);
    }
}
