/*
 * Fetches the alvenix ment list: doRequest builds the GET through the shared interface, adds the
 * auth header and enqueues itself as the callback.
 */
package com.evdeto.vas.model.remote.api.alvenix;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.AlveNixListDto;

import apicall.OAuthApiCall;

public class GetAlveNixList extends OAuthApiCall<CommonResultDto<AlveNixListDto>, GetAlveNixList> {

    @Override
    protected void doRequest() {
        getService(AlveNixApiList.class)
                .getAlveNixList(getAuthHeader())
                .enqueue(this);
    }
}
