/*
 * Fetches the ment list for call blocking with an authorized GET that takes no other parameters;
 * the asynchronous reply goes back to this object.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockMentListDto;

import apicall.OAuthApiCall;

/**
 * 멘트 리스트 조회
 */
public class GetCallBlockMentListRequest extends OAuthApiCall<CommonResultDto<GetCallBlockMentListDto>, GetCallBlockMentListRequest> {

    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .getCallBlockMentList(getAuthHeader()).enqueue(this);
    }
}
