/*
 * Fetches the lettering configuration with an authorised GET that takes no other input; doRequest
 * registers this object as the Retrofit callback, so the wrapped result arrives there.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringConfigDto;

import apicall.OAuthApiCall;

public class GetLetteringConfigCall
        extends OAuthApiCall<CommonResultDto<LetteringConfigDto>, GetLetteringConfigCall> {
    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .getLetteringConfig(getAuthHeader())
                .enqueue(this);
    }
}
