/*
 * Removes one blocked number by sending an authorized DELETE with the stored blockNumberIdx in the
 * path, the reply going back to this object.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

/**
 * 차단 번호 삭제
 */
public class DeleteCallBlockNumberRequest extends OAuthApiCall<BaseDto, DeleteCallBlockNumberRequest> {

    /**
     * Final; set once in the constructor.
     */
    private final int blockNumberIdx;

    public DeleteCallBlockNumberRequest(int blockNumberIdx) {
        this.blockNumberIdx = blockNumberIdx;
    }


    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .deleteCallBlockNumber(getAuthHeader(), blockNumberIdx).enqueue(this);
    }
}
