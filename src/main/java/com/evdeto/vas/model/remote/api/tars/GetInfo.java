/*
 * Fetches the service info list with only the OAuth header. The result arrives asynchronously as a
 * CommonResultDto wrapping TarsInfoListDto.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

/**
 * Tars 서비스 정보 호출
 */
public class GetInfo extends OAuthApiCall<CommonResultDto<TarsInfoListDto>, GetInfo> {

    @Override protected void doRequest() {
        getService(TarsApiList.class).getInfo(getAuthHeader()).enqueue(this);
    }
}
