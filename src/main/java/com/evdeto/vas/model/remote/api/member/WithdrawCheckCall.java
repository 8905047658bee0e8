/*
 * Queries the withdraw check endpoint with only the auth header; the CheckAccountDto result,
 * wrapped in CommonResultDto, arrives through this object as the Retrofit callback.
 */
package com.evdeto.vas.model.remote.api.member;

import com.evdeto.vas.model.remote.dto.CheckAccountDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

import apicall.OAuthApiCall;

public class WithdrawCheckCall
        extends OAuthApiCall<CommonResultDto<CheckAccountDto>, WithdrawCheckCall> {
    @Override
    protected void doRequest() {
        getService(MemberApiList.class)
                .getWithdrawCheck(getAuthHeader())
                .enqueue(this);
    }
}
