/*
 * Requests the safe-call info. It holds no parameters: doRequest only adds the auth header and
 * enqueues SafeCallApiList.getInfo with this object as the callback.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;

public class GetSafeCallInfoCall extends OAuthApiCall<CommonResultDto<SafeCallInfoDto>, GetSafeCallInfoCall> {
    public GetSafeCallInfoCall() {
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).getInfo(getAuthHeader()).enqueue(this);
    }
}
