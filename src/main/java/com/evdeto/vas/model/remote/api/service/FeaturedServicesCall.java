/*
 * Requests the recommended goods categories through OAuthApiCall, passing no Authorization header
 * because the endpoint takes none, and enqueues itself as the callback.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;

import apicall.OAuthApiCall;

public class FeaturedServicesCall extends OAuthApiCall<CommonResultDto<FeaturedCategoryListDto>, FeaturedServicesCall> {

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getFeaturedServices().enqueue(this);
    }
}
