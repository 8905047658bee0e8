/*
 * Updates the settings of one blocked number. blockNumberIdx selects the entry through the path,
 * while the ment index and voice/SMS flags travel in a BlockNumberIndexRequest body with no mdn.
 * Both are fixed in the constructor and reused on each doRequest run.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutBlockNumberIndex extends OAuthApiCall<BaseDto, PutBlockNumberIndex> {


    private final int blockNumberIdx;
    private final BlockNumberIndexRequest indexRequest;

    public PutBlockNumberIndex(int blockNumberIdx, int mentIdx, boolean isVoiceBlockActive, boolean isSmsBlockActive) {
        this.blockNumberIdx = blockNumberIdx;
        this.indexRequest = new BlockNumberIndexRequest(mentIdx, isVoiceBlockActive, isSmsBlockActive);
    }


    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .putBlockNumberIndex(getAuthHeader(), blockNumberIdx, indexRequest)
                .enqueue(this);
    }
}
