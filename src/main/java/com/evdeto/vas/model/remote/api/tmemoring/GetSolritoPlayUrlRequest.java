/*
 * Asks for the play URL of one content index and receives it wrapped as a UrlDto.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.UrlDto;

public class GetSolritoPlayUrlRequest extends OAuthApiCall<CommonResultDto<UrlDto>,  GetSolritoPlayUrlRequest> {

    /**
     * Fills the {idx} path segment, so 42 requests /tmemoring/v1/content/42/playurl.
     */
    private final int idx;

    public GetSolritoPlayUrlRequest(final int idx){
        this.idx = idx;
    }

    @Override
    protected void doRequest() {
        getService(TSolritoApiList.class).getSolritoPlayRmc(getAuthHeader(), idx).enqueue(this);
    }
}
