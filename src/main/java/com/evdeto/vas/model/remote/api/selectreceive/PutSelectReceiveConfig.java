/*
 * Switches the selectreceive bw config. The constructor wraps bwListCode in a
 * SelectReceiveStatusRequest, and doRequest PUTs it with the auth header, expecting a bare BaseDto
 * reply.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutSelectReceiveConfig extends OAuthApiCall<BaseDto, PutSelectReceiveConfig> {

    private SelectReceiveStatusRequest request;

    public PutSelectReceiveConfig(String bwListCode) {
        this.request = new SelectReceiveStatusRequest(bwListCode);
    }

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .putConfig(getAuthHeader(), request)
                .enqueue(this);
    }
}
