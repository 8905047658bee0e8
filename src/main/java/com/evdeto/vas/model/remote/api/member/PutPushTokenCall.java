/*
 * Sends a device token: the constructor wraps it in a PushTokenRequest once, and doRequest PUTs
 * that body with the auth header, receiving a bare BaseDto.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutPushTokenCall
        extends OAuthApiCall<BaseDto, PutPushTokenCall> {
    private final PushTokenRequest request;

    PutPushTokenCall(String deviceToken) {
        this.request = new PushTokenRequest(deviceToken);
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .putPushToken(getAuthHeader(), request)
                .enqueue(this);
    }
}
