package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

/**
 * Stateless singleton: given the attached view, it calls showLoadingText, which shows loading text
 * and makes the button unclickable.
 */
final class ShowLoadingTextAction implements ValueConsumer {
    static final ShowLoadingTextAction INSTANCE = new ShowLoadingTextAction();

    private ShowLoadingTextAction() { }

    @Override
    public void accept(Object o) {
        ColoringPresenter.showLoadingText((ColoringView) o);
    }
}
