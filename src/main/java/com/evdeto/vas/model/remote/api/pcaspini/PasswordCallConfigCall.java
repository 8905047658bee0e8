/*
 * Fetches the whole password-call configuration with GET /pcaspini/v1/config and needs nothing
 * besides the auth header from OAuthApiCall.
 */
package com.evdeto.vas.model.remote.api.pcaspini;

import apicall.OAuthApiCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PasswordCallDto;

public class PasswordCallConfigCall extends OAuthApiCall<CommonResultDto<PasswordCallDto>, PasswordCallConfigCall> {

    @Override
    protected void doRequest() {
        getService(PcaSpiniApiList.class).getPasswordCallOrPassWordCallee(getAuthHeader()).enqueue(this);
    }

}
