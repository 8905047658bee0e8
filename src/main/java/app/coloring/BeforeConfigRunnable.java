package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * Runs before the coloring config request: the view shows its loading text.
 */
public final class BeforeConfigRunnable implements Runnable {
    public final ColoringPresenter presenter;

    public BeforeConfigRunnable(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.notifyBeforeFetch();
    }
}
