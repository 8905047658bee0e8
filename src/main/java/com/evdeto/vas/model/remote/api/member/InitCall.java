/*
 * Posts the member init request with only the auth header and no body; the InitialMemberInfoDto
 * reply, wrapped in CommonResultDto, is delivered to this object.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.InitialMemberInfoDto;

import apicall.OAuthApiCall;

public class InitCall
        extends OAuthApiCall<CommonResultDto<InitialMemberInfoDto>, InitCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .postInit(getAuthHeader())
                .enqueue(this);
    }
}
