/*
 * Requests one page of block history for a bwListCode. Page, size and code are fixed at
 * construction and sent as query parameters.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BlockNumberHistoryListDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class GetBlockHistoryList extends OAuthApiCall<CommonResultDto<BlockNumberHistoryListDto>, GetBlockHistoryList> {

    private final int size;
    private final int page;
    private final String bwListCode;

    public GetBlockHistoryList(int page, int size, String bwListCode) {
        this.size = size;
        this.page = page;
        this.bwListCode = bwListCode;
    }

    @Override
    protected void doRequest() {
        // Arguments follow the interface's order (size, then page), not the constructor's (page,
        // size); for page 0 and size 20 this sends size=20 and page=0.
        getService(SelectReceiveApiList.class)
                .getBlockHistoryList(getAuthHeader(), size, page, bwListCode)
                .enqueue(this);
    }
}
