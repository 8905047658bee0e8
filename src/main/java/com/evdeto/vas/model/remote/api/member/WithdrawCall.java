/*
 * Sends the withdraw POST with only the auth header and no body; the bare BaseDto reply returns to
 * this object as callback.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.OAuthApiCall;

public class WithdrawCall
        extends OAuthApiCall<BaseDto, WithdrawCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .postWithdraw(getAuthHeader())
                .enqueue(this);
    }
}
