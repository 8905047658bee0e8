/*
 * Runnable that calls TtsPreviewViewModel.runRefresh on the view model given at construction, so
 * the refresh can be handed off as a task.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;

public final class TarsRefreshRunnable implements Runnable {
    public final TtsPreviewViewModel viewModel;

    public TarsRefreshRunnable(TtsPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        TtsPreviewViewModel.runRefresh(this.viewModel);
    }
}
