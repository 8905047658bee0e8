/*
 * Save-success listener for a file save task. It keeps the view model and the greeting info the
 * save was started for. On success it passes both, with the saved file's path, to
 * TarsMainViewModel.onGreetingFileReady.
 */
package app.tars.bridge;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;
import com.evdeto.vas.ui.service.tars.TarsMainViewModel;
import com.evdeto.vas.util.FileSaveTask;

public final class StringResultCallback implements FileSaveTask.SaveSuccessListener {
    public final TarsMainViewModel presenter;
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;

    public StringResultCallback(TarsMainViewModel presenter, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public final void onSaved(String path) {
        TarsMainViewModel.onGreetingFileReady(this.presenter, this.info, path);
    }
}
