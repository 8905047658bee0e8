/*
 * Runnable that calls TarsMainViewModel.onFlagsReset for the view model it was created with, each
 * time it runs.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsStopLoadingRunnable implements Runnable {
    public final TarsMainViewModel presenter;

    public TarsStopLoadingRunnable(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TarsMainViewModel.onFlagsReset(presenter);
    }
}
