/*
 * Save-failure listener that passes the failure string, with the held TarsMainViewModel, to the
 * static onAttachFileFailure.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.util.FileSaveTask;

public final class TarsStringCallback implements FileSaveTask.SaveFailureListener {
    public final TarsMainViewModel viewModel;

    public TarsStringCallback(TarsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailed(String str) {
        TarsMainViewModel.onAttachFileFailure(this.viewModel, str);
    }
}
