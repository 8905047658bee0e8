/*
 * Deletes call-log entries of one phone number. doRequest passes the auth header, the number and
 * the CallLogDeleteRequest to SafeCallApiList.deleteCallLog and enqueues the call with this object
 * as its callback. The answer carries no data payload.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import safecallrequest.CallLogDeleteRequest;

public class DeleteCallLogCall extends OAuthApiCall<CommonResultDto<Void>, DeleteCallLogCall> {
    private final String number;
    private final CallLogDeleteRequest request;
    public DeleteCallLogCall(String number, CallLogDeleteRequest request) {
        this.number = number;
        this.request = request;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).deleteCallLog(getAuthHeader(), number, request).enqueue(this);
    }
}
