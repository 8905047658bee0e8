/*
 * Registers a blocked number: the constructor packs mdn, mentIdx and the voice and SMS flags into
 * one body, which doRequest POSTs with the auth header.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

/**
 * 차단번호 등록
 */
public class SetCallBlockNumberCall extends OAuthApiCall<BaseDto, SetCallBlockNumberCall> {

    private final SetCallBlockNumberRequest request;

    /**
     * Passes its arguments in the same order to the body's constructor.
     */
    public SetCallBlockNumberCall(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        request = new SetCallBlockNumberRequest(mdn, mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }


    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .setCallBlockNumber(getAuthHeader(), request).enqueue(this);
    }
}
