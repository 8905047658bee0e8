package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

/**
 * Stateless singleton: given the attached view, it calls resetMax, which sets the progress ring's
 * max to 0.
 */
final class ResetMaxAction implements ValueConsumer {
    static final ResetMaxAction INSTANCE = new ResetMaxAction();

    private ResetMaxAction() { }

    @Override
    public void accept(Object o) {
        ColoringPresenter.resetMax((ColoringView) o);
    }
}
