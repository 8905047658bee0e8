/*
 * FileCallback that waits for the record view model to report a file path. It then hands that
 * path, with the greeting info captured at construction, to the edit fragment's
 * runServerRecordingDownloaded.
 */
package app.greeting;

import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

public final class InfoResultCallback implements GreetingRecordViewModel.FileCallback {
    public final TarsGreetingInfoListDto.TarsGreetingInfoDto info;
    public final TarsGreetingEditFragment owner;

    public InfoResultCallback(TarsGreetingEditFragment owner, TarsGreetingInfoListDto.TarsGreetingInfoDto info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onFileReady(String path) {
        TarsGreetingEditFragment.runServerRecordingDownloaded(this.owner, this.info, path);
    }
}
