/*
 * Requests the main banner list with no parameters or auth header, and enqueues itself as the
 * Retrofit callback for the reply.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MainBannerListDto;

import apicall.BaseApiCall;

public class BannerListCall extends BaseApiCall<CommonResultDto<MainBannerListDto>, BannerListCall> {

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getBannerList().enqueue(this);
    }
}
