/*
 * Reads the selectreceive bw config: doRequest sends the GET with the auth header and enqueues
 * itself, expecting a SelectReceiveStatusDto inside CommonResultDto.
 */
package com.evdeto.vas.model.remote.api.selectreceive;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SelectReceiveStatusDto;

import apicall.OAuthApiCall;

public class GetSelectReceiveConfig extends OAuthApiCall<CommonResultDto<SelectReceiveStatusDto>, GetSelectReceiveConfig> {

    @Override
    protected void doRequest() {
        getService(SelectReceiveApiList.class)
                .getConfig(getAuthHeader())
                .enqueue(this);
    }
}
