/*
 * Fetches the coloring configuration: doRequest gets a ColoringApiList proxy, adds the inherited
 * auth header and enqueues asynchronously with this object as the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.coloring;

import com.evdeto.vas.model.remote.dto.ColoringConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class ColoringConfigCall
        extends OAuthApiCall<CommonResultDto<ColoringConfigDto>, ColoringConfigCall> {
    @Override
    protected void doRequest() {
        getService(ColoringApiList.class)
                .getColoringConfig(getAuthHeader())
                .enqueue(this);
    }
}
