/*
 * Uploads push settings by PUTting the given PushConfigListDto with the auth header; the
 * constructor is package-private, so outside callers use MemberRequestFactory.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.PushConfigListDto;

import apicall.OAuthApiCall;

public class PutPushConfigCall
        extends OAuthApiCall<BaseDto, PutPushConfigCall> {
    /**
     * Held by reference, so changes to the caller's object before doRequest runs are what gets
     * sent.
     */
    private final PushConfigListDto pushConfig;

    PutPushConfigCall(PushConfigListDto pushConfigListDto) {
        pushConfig = pushConfigListDto;
    }

    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .putPushConfig(getAuthHeader(), pushConfig)
                .enqueue(this);
    }
}
