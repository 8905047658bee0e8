/*
 * Fetches one page of the call log for a phone number and a call type.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.CallLogDto;

public class GetCallLogCall extends OAuthApiCall<CommonResultDto<CallLogDto>, GetCallLogCall> {
    private final String number;
    private final int callType;
    private final int pageSize;
    private final int pageNo;
    public GetCallLogCall(String number, int callType, int pageSize, int pageNo) {
        this.number = number;
        this.callType = callType;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    @Override
    protected void doRequest() {
        // callType, pageSize and pageNo go to getCallLog exactly as given, next to the auth
        // header. The call is enqueued with this object as the callback that receives the
        // CallLogDto answer.
        getService(SafeCallApiList.class).getCallLog(getAuthHeader(), number, callType, pageSize, pageNo).enqueue(this);
    }
}
