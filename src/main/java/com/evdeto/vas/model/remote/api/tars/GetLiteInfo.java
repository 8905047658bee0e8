/*
 * Fetches the same info list type as GetInfo with only the OAuth header, but calls the getLiteInfo
 * endpoint.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

public class GetLiteInfo extends OAuthApiCall<CommonResultDto<TarsInfoListDto>, GetLiteInfo> {
    @Override
    protected void doRequest() {
        getService(TarsApiList.class).getLiteInfo(getAuthHeader()).enqueue(this);
    }
}
