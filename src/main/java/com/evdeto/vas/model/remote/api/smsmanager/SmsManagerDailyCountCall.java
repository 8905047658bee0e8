/*
 * Requests the daily used amount with the header from getAuthHeader and no other parameters,
 * enqueueing itself as the callback.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsManagerDailyCountDto;

import apicall.OAuthApiCall;

public class SmsManagerDailyCountCall extends OAuthApiCall<CommonResultDto<SmsManagerDailyCountDto>, SmsManagerDailyCountCall> {

    @Override
    protected void doRequest() {
        getService(SmsManagerApiList.class).getSmsManagerDailyFreeCountApi(getAuthHeader()).enqueue(this);
    }
}
