/*
 * Requests the default content list from GET /tmemoring/v1/content/list, with this object
 * receiving the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoDefaultListListDto;

public class GetSolritoDefaultListRequest extends OAuthApiCall<CommonResultDto<SolritoDefaultListListDto>, GetSolritoDefaultListRequest> {
    @Override
    protected void doRequest() {
        getService(TSolritoApiList.class).getSolritoDefaultList(getAuthHeader()).enqueue(this);
    }
}
