/*
 * Fetches one page of voice mail history for an ARS id as a raw response body; GetLiteVoiceMail
 * makes the same call against the lite endpoint.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

/**
 * 음성사서함 내역 조회
 */
public class GetVoiceMail extends OAuthApiCall<ResponseBody, GetVoiceMail> {

    private final int page;
    private final String arsId;

    public GetVoiceMail(int page, String arsId) {
        this.page = page;
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getVoiceMail(getAuthHeader(), page, arsId).enqueue(this);
    }
}
