/*
 * Sends a CallLogRequest for one number, with the auth header, to SafeCallApiList.setCallLog. The
 * answer carries no data payload.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import safecallrequest.CallLogRequest;

public class SearchCallLogCall extends OAuthApiCall<CommonResultDto<Void>, SearchCallLogCall> {
    private final String number;
    private final CallLogRequest request;
    public SearchCallLogCall(String number, CallLogRequest request) {
        this.number = number;
        this.request = request;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).setCallLog(getAuthHeader(), number, request).enqueue(this);
    }
}
