/*
 * Stateless singleton: given the attached view, it calls ColoringPresenter.dispatchHide, which
 * calls clearScreen on the view.
 */
package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

final class DismissLoadingAction implements ValueConsumer {
    static final DismissLoadingAction INSTANCE = new DismissLoadingAction();

    private DismissLoadingAction() { }

    @Override
    public void accept(Object o) {
        ColoringPresenter.dispatchHide((ColoringView) o);
    }
}
