/*
 * Reads the alvenix status: doRequest obtains the interface through getService, passes the auth
 * header and enqueues itself as the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;

import apicall.OAuthApiCall;

public class GetAlveNixStatus extends OAuthApiCall<CommonResultDto<AlveNixStatusDto>, GetAlveNixStatus> {

    @Override
    protected void doRequest() {
        getService(AlveNixApiList.class)
                .getAlveNixStatus(getAuthHeader())
                .enqueue(this);
    }
}
