/*
 * Fetches one FAQ item, using the idx fixed at construction as the URL path segment, then enqueues
 * itself as the callback.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FaqItemDto;

import apicall.BaseApiCall;

public class FaqCall extends BaseApiCall<CommonResultDto<FaqItemDto>, FaqCall> {

    private final int idx;

    public FaqCall(int idx) {
        this.idx = idx;
    }

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getFaq(idx).enqueue(this);
    }
}
