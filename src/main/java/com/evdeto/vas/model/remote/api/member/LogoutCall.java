/*
 * Sends the logout POST with only the auth header and no body; the bare BaseDto reply returns to
 * this object.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class LogoutCall
        extends OAuthApiCall<BaseDto, LogoutCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .postLogout(getAuthHeader())
                .enqueue(this);
    }
}
