package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * Runs before the coloring config request: ColoringPresenter.updateView puts the preview button
 * in its idle state, which takes taps.
 */
public final class BeforeConfigRunnable implements Runnable {
    public final ColoringPresenter presenter;

    public BeforeConfigRunnable(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.updateView();
    }
}
