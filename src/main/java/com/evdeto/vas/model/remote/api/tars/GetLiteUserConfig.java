/*
 * Fetches the lite user configuration with only the OAuth header. It shares TarsUserConfigDto with
 * GetUserConfig and differs only in the endpoint it calls.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUserConfigDto;

public class GetLiteUserConfig extends OAuthApiCall<CommonResultDto<TarsUserConfigDto>, GetLiteUserConfig> {

    @Override protected void doRequest() {
        getService(TarsApiList.class).getLiteUserConfig(getAuthHeader()).enqueue(this);
    }
}
