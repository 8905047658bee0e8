package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

/**
 * Stateless singleton: given the attached view, it calls showPreviewButton, emptying the ring and
 * restoring the preview listener.
 */
final class ShowPreviewButtonAction implements ValueConsumer {
    static final ShowPreviewButtonAction INSTANCE = new ShowPreviewButtonAction();

    private ShowPreviewButtonAction() { }

    @Override
    public void accept(Object o) {
        ((ColoringView) o).showPreviewButton();
    }
}
