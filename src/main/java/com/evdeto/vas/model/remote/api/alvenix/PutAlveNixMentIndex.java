/*
 * Sends a PUT to /alvenix/v1/ment with an idx body. The body is built once in the constructor, so
 * every doRequest run sends the same value with a freshly fetched auth header.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class PutAlveNixMentIndex extends OAuthApiCall<CommonResultDto<BaseDto>, PutAlveNixMentIndex> {

    private final AlveNixMentIndexRequest indexRequest;

    public PutAlveNixMentIndex(int idx) {
        this.indexRequest = new AlveNixMentIndexRequest(idx);
    }

    @Override
    protected void doRequest() {
        getService(AlveNixApiList.class)
                .putAlveNixMentIndex(getAuthHeader(), indexRequest)
                .enqueue(this);
    }
}
