/*
 * Loads the list of blocked numbers through an authorized GET, enqueued with this object as
 * callback.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockNumListDto;

import apicall.OAuthApiCall;

/**
 * 차단번호 리스트 조회
 */
public class GetCallBlockNumberListRequest extends OAuthApiCall<CommonResultDto<GetCallBlockNumListDto>, GetCallBlockNumberListRequest> {

    /**
     * Page and size are not parameters, so callers cannot go past this one page of 50.
     */
    @Override
    protected void doRequest() {
        // page=1, size=50 고정
        getService(CallBlockApiList.class)
                .getCallBlockNumberList(getAuthHeader(), 1, 50).enqueue(this);
    }
}
