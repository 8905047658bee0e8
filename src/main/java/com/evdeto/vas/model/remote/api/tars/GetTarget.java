/*
 * Fetches the incoming-call target settings for one ARS. The ARS is named here by an int id,
 * unlike the String ids the other lookups take.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetDto;

public class GetTarget extends OAuthApiCall<CommonResultDto<TarsTargetDto>, GetTarget> {

    private final int arsId;

    GetTarget(int arsId) {
        this.arsId = arsId;
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).getTarget(getAuthHeader(), arsId).enqueue(this);
    }
}
