/*
 * Reads the personal settings with only the OAuth header; PutUserConfig is the matching call that
 * writes them.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;

/**
 * 개인 설정 조회
 */
public class GetUserConfig extends OAuthApiCall<CommonResultDto<TarsUserConfigDto>, GetUserConfig> {

    @Override protected void doRequest() {
        getService(TarsApiList.class).getUserConfig(getAuthHeader()).enqueue(this);
    }
}
