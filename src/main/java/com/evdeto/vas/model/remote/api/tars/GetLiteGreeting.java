/*
 * Looks up greetings for one ARS id through the getLiteGreeting endpoint. The response is parsed
 * into the same greeting list type that GetGreeting uses.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

public class GetLiteGreeting extends OAuthApiCall<CommonResultDto<TarsGreetingInfoListDto>, GetLiteGreeting> {

    private final String arsId;

    /**
     * Package-private; TarsRequestFactory.createGetLiteGreeting is the way to build it from
     * outside the package.
     */
    GetLiteGreeting(String arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getLiteGreeting(getAuthHeader(), arsId).enqueue(this);
    }
}
