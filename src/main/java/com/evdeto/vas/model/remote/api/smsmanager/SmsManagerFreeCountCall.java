/*
 * Requests the free used amount, authorized by getAuthHeader, and passes itself to enqueue as the
 * response callback.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsManagerFreeCountDto;

import apicall.OAuthApiCall;

public class SmsManagerFreeCountCall extends OAuthApiCall<CommonResultDto<SmsManagerFreeCountDto>, SmsManagerFreeCountCall> {

    @Override
    protected void doRequest() {
        getService(SmsManagerApiList.class).getSmsManagerFreeCountApi(getAuthHeader()).enqueue(this);
    }
}
