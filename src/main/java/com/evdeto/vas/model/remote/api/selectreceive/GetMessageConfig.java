/*
 * Reads the blocked-message setting: doRequest sends the GET with the auth header and enqueues
 * itself, and the reply is a CommonResultDto holding BlockedMesageIndexDto.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.BlockedMesageIndexDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class GetMessageConfig extends OAuthApiCall<CommonResultDto<BlockedMesageIndexDto>, GetMessageConfig> {

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .getMessageConfig(getAuthHeader())
                .enqueue(this);
    }
}
