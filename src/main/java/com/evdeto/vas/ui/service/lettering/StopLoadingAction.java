/*
 * Stateless singleton calling LetteringPresenter.hideAll, which ends in the view's clearScreen;
 * requestLetteringSettings hands it to invokeView.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class StopLoadingAction implements ValueConsumer<LetteringView> {
    public static final StopLoadingAction INSTANCE = new StopLoadingAction();

    private StopLoadingAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.hideAll(view);
    }
}
