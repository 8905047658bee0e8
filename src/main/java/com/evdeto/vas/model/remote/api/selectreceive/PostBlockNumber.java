/*
 * Adds a blocked number with a POST. The constructor bundles mdn, the ment index and the voice/SMS
 * flags into one BlockNumberRequest, which each doRequest run reuses. The reply is a bare BaseDto
 * rather than a CommonResultDto.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PostBlockNumber extends OAuthApiCall<BaseDto, PostBlockNumber> {

    private BlockNumberRequest request;

    public PostBlockNumber(String mdn, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        this.request = new BlockNumberRequest(mdn, mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .postBlockNumber(getAuthHeader(), request)
                .enqueue(this);
    }
}
