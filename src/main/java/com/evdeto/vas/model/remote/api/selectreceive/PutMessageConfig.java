/*
 * Sets the blocked-message ment index by PUTting a MessageConfigRequest built once in the
 * constructor.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutMessageConfig extends OAuthApiCall<BaseDto, PutMessageConfig> {

    private final MessageConfigRequest request;

    /**
     * Package-private, so outside code creates it through
     * SelectReceiveRequests.newPutMessageConfig.
     */
    PutMessageConfig(int mentIndex) {
        this.request = new MessageConfigRequest(mentIndex);
    }

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .putMessageConfig(getAuthHeader(), request)
                .enqueue(this);
    }
}
