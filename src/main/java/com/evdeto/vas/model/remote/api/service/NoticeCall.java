/*
 * Fetches one notice, using the idx given at construction as the URL path segment, and enqueues
 * itself as the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NoticeItemDto;

import apicall.BaseApiCall;

public class NoticeCall extends BaseApiCall<CommonResultDto<NoticeItemDto>, NoticeCall> {

    private final int idx;

    public NoticeCall(int idx) {
        this.idx = idx;
    }

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getNotice(idx).enqueue(this);
    }
}
