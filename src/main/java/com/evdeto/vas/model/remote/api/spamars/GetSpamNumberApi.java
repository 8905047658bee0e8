/*
 * Fetches the current blocked-number list with an authenticated GET that takes nothing besides the
 * auth header, delivering the parsed result asynchronously to this object.
 */
package com.evdeto.vas.model.remote.api.spamars;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetSpamBlockNumDto;

import apicall.OAuthApiCall;
import retrofit2.Call;

public class GetSpamNumberApi extends OAuthApiCall<CommonResultDto<GetSpamBlockNumDto>, GetSpamNumberApi> {

    @Override
    protected void doRequest() {
        SpamArsApiList api = getService(SpamArsApiList.class);
        Call<CommonResultDto<GetSpamBlockNumDto>> call = api.getSpamNumber(getAuthHeader());
        call.enqueue(this);
    }
}
