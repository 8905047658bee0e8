/*
 * Sets the targets of one ARS: the target type code and caller list go into a request body posted
 * with the auth header for the given int ARS id.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;

import java.util.List;

import apicall.OAuthApiCall;

public class PostTargetApi extends OAuthApiCall<BaseDto, PostTargetApi> {

    private final TargetRequest target;
    private final int arsId;
    public PostTargetApi(int arsId, String targetTypeCode, List<TarsTargetCallerDto> target) {
        this.arsId = arsId;
        this.target = new TargetRequest();
        this.target.targetTypeCode = targetTypeCode;
        // The caller list reference is stored as given, not copied.
        this.target.callers = target;
    }

    @Override
    protected void doRequest() {
        TarsApiList api = getService(TarsApiList.class);
        api.postTarget(getAuthHeader(), arsId, target).enqueue(this);
    }
}
