/*
 * Turns the SMS block alarm on or off: the constructor wraps the flag in a request body that
 * doRequest sends in an authorized PUT.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

/**
 * 문자 차단 알림 변경
 */
public class SetCallBlockConfigSmsCall extends OAuthApiCall<BaseDto, SetCallBlockConfigSmsCall> {

    /**
     * Built once, so the body is fixed per call.
     */
    private final SetCallBlockConfigSmsRequest request;

    public SetCallBlockConfigSmsCall(boolean isSmsAlarmActive) {
        request = new SetCallBlockConfigSmsRequest(isSmsAlarmActive);
    }


    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .setCallBlockConfigSms(getAuthHeader(), request).enqueue(this);
    }
}
