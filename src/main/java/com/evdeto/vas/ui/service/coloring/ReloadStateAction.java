package com.evdeto.vas.ui.service.coloring;

import app.callback2.ValueConsumer;

/**
 * Stateless singleton: given the attached view, it calls reloadState, which puts the fragment back
 * into its idle preview state.
 */
final class ReloadStateAction implements ValueConsumer {
    static final ReloadStateAction INSTANCE = new ReloadStateAction();

    private ReloadStateAction() { }

    @Override
    public void accept(Object o) {
        ColoringPresenter.reloadState((ColoringView) o);
    }
}
