/*
 * Save-success listener for a FileSaveTask that hands the saved string to
 * TarsMainViewModel.setMenuKey along with the menu upload request captured at construction.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.api.tars.MenuUploadRequest;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.util.FileSaveTask;

public final class TarsMenuImageSavedCallback implements FileSaveTask.SaveSuccessListener {

    public final MenuUploadRequest api;

    public TarsMenuImageSavedCallback(MenuUploadRequest api) {
        this.api = api;
    }

    @Override
    public final void onSaved(String str) {
        // No view model is involved; the static call receives only the request and the string.
        TarsMainViewModel.setMenuKey(this.api, str);
    }
}
