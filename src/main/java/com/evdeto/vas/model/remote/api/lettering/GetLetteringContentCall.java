/*
 * Fetches lettering content with an authorised GET that takes no other input; the CommonResultDto
 * reply goes to this object, which doRequest registers as the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.lettering;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.LetteringContentDto;

import apicall.OAuthApiCall;

public class GetLetteringContentCall
        extends OAuthApiCall<CommonResultDto<LetteringContentDto>, GetLetteringContentCall> {
    @Override
    protected void doRequest() {
        getService(LetteringApiList.class)
                .getLetteringContent(getAuthHeader())
                .enqueue(this);
    }
}
