/*
 * Changes the block alarm setting. The constructor wraps blockalarmCode in a BlockAlarmRequest
 * once, and doRequest PUTs it with the auth header, expecting a bare BaseDto.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class PutBlockAlarmConfig extends OAuthApiCall<BaseDto, PutBlockAlarmConfig> {

    private BlockAlarmRequest request;

    public PutBlockAlarmConfig(String blockalarmCode) {
        this.request = new BlockAlarmRequest(blockalarmCode);
    }


    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .putBlockAlarmConfig(getAuthHeader(), request)
                .enqueue(this);
    }
}
