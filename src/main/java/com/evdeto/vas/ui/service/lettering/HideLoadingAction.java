/*
 * Stateless singleton that passes a LetteringView to LetteringPresenter.hideLoadingStatic, which
 * calls its clearScreen, the same last step as ClearLoadingAction and StopLoadingAction.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class HideLoadingAction implements ValueConsumer<LetteringView> {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    private HideLoadingAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.hideLoadingStatic(view);
    }
}
