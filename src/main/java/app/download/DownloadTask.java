package app.download;

import com.evdeto.vas.model.remote.api.download.DownloadApiList;

import apicall.BaseApiCall;

import okhttp3.ResponseBody;

public class DownloadTask extends BaseApiCall<ResponseBody, DownloadTask> {
  private final String fileName;
  public DownloadTask(String fileName) {
    this.fileName = fileName;
  }

  /**
   * This task is the callback of the download call for fileName.
   */
  @Override protected void doRequest() {
    getService(DownloadApiList.class).downloadFile(fileName).enqueue(this);
  }
}
