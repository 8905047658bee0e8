/*
 * Sends the mdn as a query parameter to isSktUser and delivers the BaseDto response to this
 * object.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.BaseDto;

import apicall.BaseApiCall;

public class SktUserCheckApi extends BaseApiCall<BaseDto, SktUserCheckApi> {
    private final String mdn;

    public SktUserCheckApi(String unencryptedMdn) {
        mdn = unencryptedMdn;
    }

    @Override protected void doRequest() {
        getService(AuthApiList.class).isSktUser(mdn).enqueue(this);
    }
}
