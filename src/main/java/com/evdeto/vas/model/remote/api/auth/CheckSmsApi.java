/*
 * Checks an SMS code. The constructor logs the index and mdn with the code masked and builds a
 * CheckSmsRequest. doRequest posts it to the v2 SMS check, and the response goes to this object.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SmsAuthDto;

import app.util.Logger;

import apicall.BaseApiCall;

public class CheckSmsApi extends BaseApiCall<CommonResultDto<SmsAuthDto>, CheckSmsApi> {
    private final CheckSmsRequest request;

    public CheckSmsApi(int index, String code, String mdn) {

        Logger.logDebug("xyz", "[XYZ][CheckSMSApi] smsIndex : " + index + ", authKey : ****, mdn : " + mdn);

        request = new CheckSmsRequest(index, code, mdn);
    }

    @Override protected void doRequest() {
        getService(AuthApiList.class).checkSmsV2(request).enqueue(this);
    }
}
