/*
 * Sends five config values as a JSON body with PUT and receives an untyped CommonResultDto.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

public class PutSolritoConfigRequest extends OAuthApiCall<CommonResultDto, PutSolritoConfigRequest> {

    /**
     * Built once in the constructor, so repeated doRequest calls send the same values.
     */
    private SolritoConfigRequest configRequest;

    public PutSolritoConfigRequest(final int dailyCount, final boolean isActive, final int notiBell, final boolean isDefaultDayUse, final int specialDayListenLimit) {
        this.configRequest = new SolritoConfigRequest(dailyCount, isActive, notiBell, isDefaultDayUse, specialDayListenLimit);
    }

    @Override
    protected void doRequest() {
        getService(TSolritoApiList.class).putSolritoConfig(getAuthHeader(), configRequest).enqueue(this);
    }
}
