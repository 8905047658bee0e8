/*
 * Reads the SMS block alarm setting with an authorized GET to /callblock/v1/config/sms/alarm;
 * Retrofit runs it asynchronously and reports back to this object.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockConfigSmsDto;

import apicall.OAuthApiCall;

/**
 * 문자 차단 알림 조회
 */
public class GetCallBlockConfigSmsRequest extends OAuthApiCall<CommonResultDto<GetCallBlockConfigSmsDto>, GetCallBlockConfigSmsRequest> {

    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .getCallBlockConfigSms(getAuthHeader()).enqueue(this);
    }
}
