/*
 * Writes the safe-call configuration of one number. The number and the SafeCallConfigRequest go
 * with the auth header to SafeCallApiList.setConfig, and the answer is read as a plain BaseDto.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.BaseDto;
import safecallrequest.SafeCallConfigRequest;

public class SetConfigCall extends OAuthApiCall<CommonResultDto<BaseDto>, SetConfigCall> {
    private final String number;
    private final SafeCallConfigRequest request;
    public SetConfigCall(String number, SafeCallConfigRequest request) {
        this.number = number;
        this.request = request;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).setConfig(getAuthHeader(), number, request).enqueue(this);
    }
}
