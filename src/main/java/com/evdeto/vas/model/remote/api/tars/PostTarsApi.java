/*
 * Creates a new ARS from a name: the constructor wraps the name in a request body, and doRequest
 * posts it with the auth header, expecting the created ARS info back.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class PostTarsApi extends OAuthApiCall<CommonResultDto<TarsInfoDto>, PostTarsApi> {
    private final ArsNameRequest request;

    public PostTarsApi(String arsName) {
        request = new ArsNameRequest();
        request.arsName = arsName;
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        Call<CommonResultDto<TarsInfoDto>> call = api.postTars(getAuthHeader(), request);
        call.enqueue(this);
    }
}
