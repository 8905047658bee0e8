/*
 * Fetches the auto-connection config by sending a GET to /autoconnection/v1/config with the auth
 * header and handing the asynchronous reply to this object as callback.
 */
package com.evdeto.vas.model.remote.api.autoconnection;

import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

/**
 * 자동연결 설정 조회
 */
public class AutoConnectionConfigRequest extends OAuthApiCall<CommonResultDto<AutoConnectionDto>, AutoConnectionConfigRequest> {


    @Override
    protected void doRequest() {
        getService(AutoConnectionApiList.class)
                .getAutoConfig(getAuthHeader()).enqueue(this);
    }
}
