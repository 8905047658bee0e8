package app.coloring;

import com.evdeto.vas.ui.service.coloring.ColoringPresenter;

/**
 * Runs before the pre-listen URL request: the preview button shows the loading text.
 */
public final class BeforeFetchRunnable implements Runnable {
    public final ColoringPresenter presenter;

    public BeforeFetchRunnable(ColoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.notifyBeforeFetch();
    }
}
