/*
 * Requests one page of blocked numbers. page and size are fixed in the constructor and sent as the
 * page and size query parameters on every doRequest run, so fetching another page needs a new
 * instance.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;

import apicall.OAuthApiCall;

public class GetBlockNumberList extends OAuthApiCall<CommonResultDto<SelectReceiveBlockNumberListDto>, GetBlockNumberList> {

    private final int page;
    private final int size;

    public GetBlockNumberList(int page, int size) {
        this.page = page;
        this.size = size;
    }


    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .getBlockNumberList(getAuthHeader(), page, size)
                .enqueue(this);
    }
}
