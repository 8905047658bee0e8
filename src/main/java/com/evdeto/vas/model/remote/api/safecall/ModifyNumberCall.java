/*
 * Changes an issued number. The current number goes in as oldNumber next to the
 * ModifyNumberRequest, and the call goes to SafeCallApiList.modifyNumber. The answer has the same
 * IssueNumberDto shape that IssueNumberCall receives.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.IssueNumberDto;
import safecallrequest.ModifyNumberRequest;

public class ModifyNumberCall extends OAuthApiCall<CommonResultDto<IssueNumberDto>, ModifyNumberCall> {
    private final String oldNumber;
    private final ModifyNumberRequest request;
    public ModifyNumberCall(String oldNumber, ModifyNumberRequest request) {
        this.oldNumber = oldNumber;
        this.request = request;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).modifyNumber(getAuthHeader(), oldNumber, request).enqueue(this);
    }
}
