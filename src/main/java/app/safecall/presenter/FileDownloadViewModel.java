/*
 * Downloads a file from a URL and publishes where it was saved as a one-time event. On success the
 * response body goes to FileUtil.saveToCacheFile, which calls publishPath with the stored path. On
 * failure a warning is logged and no path is posted.
 */
package app.safecall.presenter;

import android.content.Context;

import com.evdeto.vas.util.FileUtil;
import okhttp3.ResponseBody;

import app.download.DownloadFactory;
import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;
import app.util.Logger;

public class FileDownloadViewModel extends BaseViewModel {

    public SingleEventLiveData<String> downloadedPath = new SingleEventLiveData<>();

    private void publishPath(String path) {
        downloadedPath.setValue(path);
    }

    private void downloadFile(Context context, ResponseBody response) {
        FileUtil.saveToCacheFile(context, response, this::publishPath);
    }

    private void logDownloadFailure(ResponseBody response) {
        Logger.logWarning(logTag, "!! 실패: 파일 다운로드");
    }

    public void requestDownload(Context context, String url) {
        DownloadFactory.create(url)
                .setListeners(this)
                .setSuccessHandler((response) -> downloadFile(context, (ResponseBody)response))
                .setFailureHandler((response) -> logDownloadFailure((ResponseBody)response))
                .execute();
    }
}
