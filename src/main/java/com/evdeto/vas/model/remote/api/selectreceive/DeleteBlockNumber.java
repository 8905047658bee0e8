/*
 * Removes a blocked number by sending a DELETE with blockNumberIdx in the path; for example, 7
 * gives /selectreceive/v1/block/num/7. The reply is a bare BaseDto.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class DeleteBlockNumber extends OAuthApiCall<BaseDto, DeleteBlockNumber> {

    private final int blockNumberIdx;

    public DeleteBlockNumber(int blockNumberIdx) {
        this.blockNumberIdx = blockNumberIdx;
    }

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .deleteBlockNumberIndex(getAuthHeader(), blockNumberIdx)
                .enqueue(this);
    }
}
