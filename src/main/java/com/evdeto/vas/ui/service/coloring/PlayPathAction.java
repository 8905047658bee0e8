/*
 * Binds a presenter and a saved clip path; when run with the attached view, it calls playFromPath,
 * which plays that path.
 */
package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

final class PlayPathAction implements ValueConsumer {
    final ColoringPresenter presenter;
    final String path;

    PlayPathAction(ColoringPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void accept(Object o) {
        presenter.playFromPath(path, (ColoringView) o);
    }
}
