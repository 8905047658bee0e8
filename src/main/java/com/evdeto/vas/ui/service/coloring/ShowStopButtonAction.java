package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

/**
 * Stateless singleton: given the attached view, it calls showStopButton, thickening the ring and
 * wiring the stop listener.
 */
final class ShowStopButtonAction implements ValueConsumer {
    static final ShowStopButtonAction INSTANCE = new ShowStopButtonAction();

    private ShowStopButtonAction() { }

    @Override
    public void accept(Object o) {
        ((ColoringView) o).showStopButton();
    }
}
