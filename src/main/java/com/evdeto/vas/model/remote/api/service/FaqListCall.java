/*
 * Fetches one page of FAQs, with page and size fixed at construction and sent as query parameters.
 * For example, page 2 and size 10 give ?page=2&size=10.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FaqListDto;

import apicall.BaseApiCall;

public class FaqListCall extends BaseApiCall<CommonResultDto<FaqListDto>, FaqListCall> {

    private final int page;
    private final int size;

    public FaqListCall(int page, int size) {
        this.page = page;
        this.size = size;
    }

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getFaqList(page, size).enqueue(this);
    }
}
