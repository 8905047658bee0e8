/*
 * Loads the call-block history list through an authorized GET, enqueued with this object as
 * callback.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;

import apicall.OAuthApiCall;

/**
 * 번호 차단 내역 리스트 조회
 */
public class GetCallBlockHistoryRequest extends OAuthApiCall<CommonResultDto<GetCallBlockHistoryDto>, GetCallBlockHistoryRequest> {

    /**
     * Page and size are not parameters, so callers cannot go past this one page of 50.
     */
    @Override
    protected void doRequest() {
        // page=1, size=50 고정
        getService(CallBlockApiList.class)
                .getCallBlockHistory(getAuthHeader(), 1, 50).enqueue(this);
    }
}
