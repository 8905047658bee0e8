/*
 * Runnable that calls TtsPreviewViewModel.runLoad on the view model given at construction, so the
 * load can be handed off as a task.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;

public final class TarsLoadRunnable implements Runnable {
    public final TtsPreviewViewModel viewModel;

    public TarsLoadRunnable(TtsPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        TtsPreviewViewModel.runLoad(this.viewModel);
    }
}
