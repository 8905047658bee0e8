/*
 * Deletes one block history entry with a DELETE. The index fills the {idx} path segment and
 * bwListCode goes into the query parameter of the same name. The reply is decoded as a bare
 * BaseDto, without the CommonResultDto wrapper.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class DeleteBlockHistory extends OAuthApiCall<BaseDto, DeleteBlockHistory> {

    private final int blockNumberIdx;
    private final String bwListCode;

    public DeleteBlockHistory(int blockNumberIdx, String bwListCode) {
        this.blockNumberIdx = blockNumberIdx;
        this.bwListCode = bwListCode;
    }

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .deleteBlockNumberHistoryList(getAuthHeader(), blockNumberIdx, bwListCode)
                .enqueue(this);
    }
}
