/*
 * Save-failure listener for a FileSaveTask that passes the failure string to
 * TarsMainViewModel.onFileUploadFailed with the view model captured at construction.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.util.FileSaveTask;

public final class TarsGreetingUploadFailureCallback implements FileSaveTask.SaveFailureListener {

    public final TarsMainViewModel presenter;

    public TarsGreetingUploadFailureCallback(TarsMainViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailed(String str) {
        TarsMainViewModel.onFileUploadFailed(this.presenter, str);
    }
}
