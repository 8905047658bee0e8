/*
 * Fetches one page of notices, with page and size fixed at construction and sent as query
 * parameters. For example, page 1 and size 20 request ?page=1&size=20.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.NoticeListDto;

import apicall.BaseApiCall;

public class NoticeListCall extends BaseApiCall<CommonResultDto<NoticeListDto>, NoticeListCall> {

    private final int page;
    private final int size;

    public NoticeListCall(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getNoticeList(page, size).enqueue(this);
    }
}
