/*
 * Requests join info with the header from getAuthHeader and enqueues itself, so its inherited
 * callback handles the reply.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsManagerRegisteredDto;

import apicall.OAuthApiCall;

public class SmsManagerRegisteredCall extends OAuthApiCall<CommonResultDto<SmsManagerRegisteredDto>, SmsManagerRegisteredCall> {

    @Override
    protected void doRequest() {
        getService(SmsManagerApiList.class).getSmsManagerRegistered(getAuthHeader()).enqueue(this);
    }
}
