/*
 * Fetches the greeting info for one ARS id as an asynchronous OAuth call. doRequest sends the auth
 * header and id through TarsApiList and passes this object as the callback.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsGreetingInfoListDto;

/**
 * 인사말 조회
 */
public class GetGreeting extends OAuthApiCall<CommonResultDto<TarsGreetingInfoListDto>, GetGreeting> {

    private final String arsId;

    /**
     * Package-private, so code outside the package builds it through
     * TarsRequestFactory.createGetGreeting.
     */
    GetGreeting(String arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getGreeting(getAuthHeader(), arsId).enqueue(this);
    }
}
