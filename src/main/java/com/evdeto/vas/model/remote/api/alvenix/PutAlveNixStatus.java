/*
 * Sends a PUT to /alvenix/v1/status with the isActive flag given to the constructor. The body
 * object is created once and reused by each doRequest run, while getAuthHeader is called again on
 * every run.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class PutAlveNixStatus extends OAuthApiCall<CommonResultDto<BaseDto>, PutAlveNixStatus> {

    private final AlveNixStatusRequest statusRequest;

    public PutAlveNixStatus(boolean isActive) {
        this.statusRequest = new AlveNixStatusRequest(isActive);
    }

    @Override
    protected void doRequest() {
        getService(AlveNixApiList.class)
                .putAlveNixStatus(getAuthHeader(), statusRequest)
                .enqueue(this);
    }
}
