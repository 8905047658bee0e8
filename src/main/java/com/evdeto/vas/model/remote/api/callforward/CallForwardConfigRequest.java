/*
 * Reads the call-forward config by enqueueing the authorized GET from CallForwardApiList, with
 * this object as the Retrofit callback for the reply.
 */
package com.evdeto.vas.model.remote.api.callforward;

import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

/**
 * 착신전환 설정내역 조회
 */
public class CallForwardConfigRequest extends OAuthApiCall<CommonResultDto<CallForwardDto>, CallForwardConfigRequest> {

    @Override
    protected void doRequest() {
        getService(CallForwardApiList.class)
                .getConfig(getAuthHeader()).enqueue(this);
    }
}
