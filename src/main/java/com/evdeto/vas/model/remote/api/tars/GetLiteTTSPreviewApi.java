/*
 * Requests lite TTS preview output for the given text; the response body comes back unparsed.
 */
package com.evdeto.vas.model.remote.api.tars;

import okhttp3.ResponseBody;
import apicall.OAuthApiCall;

public class GetLiteTTSPreviewApi extends OAuthApiCall<ResponseBody, GetLiteTTSPreviewApi> {

    private final String text;
    public GetLiteTTSPreviewApi(String text) {
        this.text = text;
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        // The voice type is fixed here, so every preview sends "VCTC01" as voiceTypeCd.
        api.getLiteTTSPreview(getAuthHeader(), text, "VCTC01").enqueue(this);
    }
}
