/*
 * Requests the common info endpoint with no parameters and passes itself to enqueue, so it handles
 * the asynchronous response itself.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.BaseApiCall;

public class CommonInfoCall extends BaseApiCall<CommonResultDto<CommonInfoDto>, CommonInfoCall> {

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getCommonInfo().enqueue(this);
    }
}
