package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * Runs after the coloring config request, whatever its result: ColoringPresenter.onAfterFetch.
 */
public final class AfterConfigRunnable implements Runnable {
    public final ColoringPresenter presenter;

    public AfterConfigRunnable(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.onAfterFetch();
    }
}
