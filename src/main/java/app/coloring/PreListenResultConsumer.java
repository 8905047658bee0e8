package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

import io.reactivex.functions.Consumer;

/**
 * Last step of the pre-listen chain: plays the cached file.
 */
public final class PreListenResultConsumer implements Consumer {
    public final ColoringPresenter presenter;

    public PreListenResultConsumer(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object path) {
        presenter.playLocal((String) path);
    }
}
