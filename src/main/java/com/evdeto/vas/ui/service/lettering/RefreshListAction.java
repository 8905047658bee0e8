/*
 * Stateless singleton whose accept calls LetteringPresenter.refreshListWithFeedback, which only
 * forwards to the view's refreshList; onConfigResult hands it to invokeView.
 */
package com.evdeto.vas.ui.service.lettering;

import app.callback2.ValueConsumer;

public final class RefreshListAction implements ValueConsumer<LetteringView> {
    public static final RefreshListAction INSTANCE = new RefreshListAction();

    private RefreshListAction() {
    }

    @Override
    public final void accept(LetteringView view) {
        LetteringPresenter.refreshListWithFeedback(view);
    }
}
