/*
 * Fetches one page of lite voice mail history for an ARS id and returns the raw, unparsed response
 * body.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

/**
 * 음성사서함 내역 조회
 */
public class GetLiteVoiceMail extends OAuthApiCall<ResponseBody, GetLiteVoiceMail> {

    /**
     * Sent as given; no range check is done on the page number.
     */
    private final int page;
    private final String arsId;

    public GetLiteVoiceMail(int page, String arsId) {
        this.page = page;
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getLiteVoiceMail(getAuthHeader(), page, arsId).enqueue(this);
    }
}
