/*
 * Asks for a number to be issued. The auth header and the IssueNumberRequest go to
 * SafeCallApiList.issueNumber, and the answer is read as an IssueNumberDto.
 */
package com.evdeto.vas.model.remote.api.safecall;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.IssueNumberDto;
import safecallrequest.IssueNumberRequest;

public class IssueNumberCall extends OAuthApiCall<CommonResultDto<IssueNumberDto>, IssueNumberCall> {
    private final IssueNumberRequest request;
    public IssueNumberCall(IssueNumberRequest request) {
        this.request = request;
    }

    @Override
    protected void doRequest() {
        getService(SafeCallApiList.class).issueNumber(getAuthHeader(), request).enqueue(this);
    }
}
