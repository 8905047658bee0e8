/*
 * Asks the server to send an SMS code. The constructor wraps the mdn and validity code in an
 * SmsRequest. doRequest logs that body and posts it, and this object receives the response.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;

import app.util.Logger;

import apicall.BaseApiCall;

public class RequestSmsApi extends BaseApiCall<CommonResultDto<SmsResultDto>, RequestSmsApi> {
    private final SmsRequest request;

    public RequestSmsApi(String unencryptedMdn, String certTypeCd) {
        request = new SmsRequest(unencryptedMdn, certTypeCd);
    }

    @Override protected void doRequest() {

        Logger.logDebug("xyz", "[XYZ][RequestSMSApi.callImpl()] mRequestParam : " + request);

        getService(AuthApiList.class).requestSms(request).enqueue(this);
    }
}
