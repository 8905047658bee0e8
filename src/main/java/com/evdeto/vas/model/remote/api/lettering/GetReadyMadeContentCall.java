/*
 * Fetches ready-made lettering content from its own sub-path of the content endpoint with only the
 * auth header; the wrapped result is handed asynchronously to this object as callback.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.ReadyMadeContentDto;

import apicall.OAuthApiCall;

public class GetReadyMadeContentCall
        extends OAuthApiCall<CommonResultDto<ReadyMadeContentDto>, GetReadyMadeContentCall> {
    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .getReadyMadeContent(getAuthHeader())
                .enqueue(this);
    }
}
