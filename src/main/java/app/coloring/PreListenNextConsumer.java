/*
 * Rx Function that takes the pre-listen URL and returns presenter.downloadPreListen for it, which
 * flatMap subscribes to as the next stage.
 */
package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import io.reactivex.functions.Function;

/**
 * flatMap step: downloads the audio at the pre-listen URL.
 */
public final class PreListenNextConsumer implements Function {
    public final ColoringPresenter presenter;

    public PreListenNextConsumer(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object url) throws Exception {
        // The emitted value is cast to String, so a non-string upstream value throws
        // ClassCastException.
        return presenter.downloadPreListen((String) url);
    }
}
