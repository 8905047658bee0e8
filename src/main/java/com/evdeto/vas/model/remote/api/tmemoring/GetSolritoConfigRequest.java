/*
 * Fetches the current config as a CommonResultDto of SolritoConfigDto, with this object as the
 * Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;

public class GetSolritoConfigRequest extends OAuthApiCall<CommonResultDto<SolritoConfigDto>, GetSolritoConfigRequest> {

    @Override
    protected void doRequest() {
        // The request has no parameters; only the auth header is sent.
        getService(TSolritoApiList.class).getSolritoConfig(getAuthHeader()).enqueue(this);
    }
}
