package app.download;

import com.evdeto.vas.model.remote.api.download.DownloadApiList;

import apicall.BaseApiCall;

import db.ApiResult;

public class DownloadTask extends BaseApiCall<ApiResult, DownloadTask> {
  private final String fileName;
  public DownloadTask(String fileName) {
    this.fileName = fileName;
  }

  /**
   * This task subscribes itself as the observer of the download call for fileName.
   */
  @Override protected void doRequest() {
    getService(DownloadApiList.class).downloadFile(fileName).subscribe(this);
  }
}
