/*
 * Turns on use of the ARS service for one ARS id. It sends a TarsUseRequest built with its
 * no-argument constructor as the body of the OAuth call.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * 개통 ARS 서비스 사용 설정
 */
public class UseTars extends OAuthApiCall<CommonResultDto, UseTars> {

    private final String arsId;
    private final TarsUseRequest useRequest;

    UseTars(String arsId) {
        this.arsId = arsId;
        this.useRequest = new TarsUseRequest();
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).useTars(getAuthHeader(), arsId, useRequest).enqueue(this);
    }

}
