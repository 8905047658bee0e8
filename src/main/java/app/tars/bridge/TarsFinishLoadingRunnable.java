/*
 * Runnable that calls TarsMainViewModel.onLoadComplete for the view model it was created with,
 * each time it runs.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;

public final class TarsFinishLoadingRunnable implements Runnable {
    public final TarsMainViewModel target;

    public TarsFinishLoadingRunnable(TarsMainViewModel target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TarsMainViewModel.onLoadComplete(target);
    }
}
