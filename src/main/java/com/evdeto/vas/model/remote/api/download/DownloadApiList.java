/*
 * Downloads any file URL as a raw ResponseBody; an absolute @Url bypasses the configured base URL.
 */
package com.evdeto.vas.model.remote.api.download;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadApiList {
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
