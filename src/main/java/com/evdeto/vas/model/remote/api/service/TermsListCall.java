/*
 * Requests the terms list with no parameters or auth header, and passes itself to enqueue to
 * receive the response.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;

import apicall.BaseApiCall;

public class TermsListCall extends BaseApiCall<CommonResultDto<TermsInfoListDto>, TermsListCall> {

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getTermsList().enqueue(this);
    }
}
