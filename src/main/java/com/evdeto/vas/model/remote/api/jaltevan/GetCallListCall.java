/*
 * Fetches the call list for one service code, always asking for page 1 with page size 100, so
 * later pages are never requested by this class.
 */
package com.evdeto.vas.model.remote.api.jaltevan;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallListDto;

import apicall.OAuthApiCall;

public class GetCallListCall extends OAuthApiCall<CommonResultDto<GetCallListDto>, GetCallListCall> {
    /**
     * PAGE and SIZE are constants with no setter, so fetching beyond the first 100 entries would
     * need other parameters.
     */
    private static final int PAGE = 1;
    private static final int SIZE = 100;

    private final String svcCode;

    public GetCallListCall(String svcCode) {
        this.svcCode = svcCode;
    }

    @Override
    protected void doRequest() {
        getService(JalteVanApiList.class)
                .getCallList(getAuthHeader(), svcCode, PAGE, SIZE)
                .enqueue(this);
    }
}
