/*
 * Asks the server to synthesize a TTS preview of the given text in the given voice type. It hands
 * back the raw response body without a parsed result wrapper.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import okhttp3.ResponseBody;

/**
 * Tars TTS 음성 미리듣기 생성 요청
 */
public class GetTtsPreview extends OAuthApiCall<ResponseBody, GetTtsPreview> {

    private final String text;
    private final String voiceType;

    public GetTtsPreview(String text, String voiceType) {
        this.text = text;
        this.voiceType = voiceType;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getTTSPreview(getAuthHeader(), text, voiceType).enqueue(this);
    }
}
