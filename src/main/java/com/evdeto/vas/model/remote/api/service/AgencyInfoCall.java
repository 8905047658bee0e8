/*
 * Fetches information for one agency code with no auth header, passing itself to enqueue so it
 * receives the response.
 */
package com.evdeto.vas.model.remote.api.service;

import com.evdeto.vas.model.remote.dto.AgencyInfoDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.BaseApiCall;

public class AgencyInfoCall extends BaseApiCall<CommonResultDto<AgencyInfoDto>, AgencyInfoCall> {

    private String agencyCode;

    /**
     * Package-private, so callers outside this package go through
     * ServiceCallFactory.agencyInfoCall.
     */
    AgencyInfoCall(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    @Override
    protected void doRequest() {
        getService(ServiceApiList.class).getAgencyInfo(agencyCode).enqueue(this);
    }
}
