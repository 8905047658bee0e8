/*
 * Save-success listener that carries a request code beside the view model. The string the save
 * reports therefore reaches onFileSaved paired with the code this listener was created for.
 */
package app.tars.bridge;

import com.evdeto.vas.ui.service.tars.TtsPreviewViewModel;
import com.evdeto.vas.util.FileSaveTask;

public final class TarsProgressCallback implements FileSaveTask.SaveSuccessListener {
    public final TtsPreviewViewModel viewModel;
    public final int requestCode;

    public TarsProgressCallback(TtsPreviewViewModel viewModel, int requestCode) {
        this.viewModel = viewModel;
        this.requestCode = requestCode;
    }

    @Override
    public final void onSaved(String str) {
        TtsPreviewViewModel.onFileSaved(this.viewModel, this.requestCode, str);
    }
}
