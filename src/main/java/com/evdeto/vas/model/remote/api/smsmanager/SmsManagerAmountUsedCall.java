/*
 * Fetches the used amount for one naCode, which fills the URL path. It sends the header from
 * getAuthHeader and enqueues itself as the callback.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsManagerAmountUsedDto;

import apicall.OAuthApiCall;

public class SmsManagerAmountUsedCall extends OAuthApiCall<CommonResultDto<SmsManagerAmountUsedDto>, SmsManagerAmountUsedCall> {

    /**
     * Must be non-null, because Retrofit rejects a null path value when it builds the request.
     */
    private final String naCode;

    public SmsManagerAmountUsedCall(String naCode) {
        this.naCode = naCode;
    }

    @Override
    protected void doRequest() {
        getService(SmsManagerApiList.class).getSmsManagerAmountUsed(getAuthHeader(), naCode).enqueue(this);
    }
}
