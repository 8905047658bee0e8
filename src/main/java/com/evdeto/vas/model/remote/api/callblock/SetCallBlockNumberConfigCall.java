/*
 * Changes the settings of one blocked number: blockNumberIdx goes into the PUT path while the
 * voice flag, SMS flag and mentIdx form the body.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

/**
 * 차단번호 설정 정보 변경
 */
public class SetCallBlockNumberConfigCall extends OAuthApiCall<BaseDto, SetCallBlockNumberConfigCall> {

    /**
     * Kept out of the body because the interface binds it to the {blockNumberIdx} path segment.
     */
    private final int blockNumberIdx;
    private final SetCallBlockNumberConfigRequest request;

    public SetCallBlockNumberConfigCall(int blockNumberIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive, int mentIdx) {
        this.blockNumberIdx = blockNumberIdx;
        request = new SetCallBlockNumberConfigRequest(isVoiceBlockActive, isSmsBlockActive, mentIdx);
    }


    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .setCallBlockNumberConfig(getAuthHeader(), blockNumberIdx, request).enqueue(this);
    }
}
