/*
 * Deletes one call-block history entry: the index given at construction becomes the {idx} path
 * segment of an authorized DELETE.
 */
package com.evdeto.vas.model.remote.api.callblock;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

/**
 * 번호 차단 기록 삭제
 */
public class DeleteCallBlockHistoryRequest extends OAuthApiCall<BaseDto, DeleteCallBlockHistoryRequest> {

    /**
     * Final, so the target entry cannot change after construction.
     */
    private final int historyIdx;

    public DeleteCallBlockHistoryRequest(int historyIdx) {
        this.historyIdx = historyIdx;
    }


    @Override
    protected void doRequest() {
        getService(CallBlockApiList.class)
                .deleteCallBlockHistory(getAuthHeader(), historyIdx).enqueue(this);
    }
}
