/*
 * Updates the personal settings. The constructor packs the email flag, the nickname flag and the
 * nickname into a PutUserConfigRequest, which doRequest sends as the body of the OAuth call.
 */
package com.evdeto.vas.model.remote.api.tars;

import apicall.OAuthApiCall;

import com.evdeto.vas.model.remote.dto.BaseDto;

/**
 * 개인 설정 수정
 */
public class PutUserConfig extends OAuthApiCall<BaseDto, PutUserConfig> {

    private final PutUserConfigRequest request;

    public PutUserConfig(boolean isEnableEmail
            , boolean isEnableNickname
            , String nickname) {

        this.request = new PutUserConfigRequest(isEnableEmail, isEnableNickname, nickname);
    }

    @Override protected void doRequest() {
        getService(TarsApiList.class).putUserConfig(getAuthHeader(), request).enqueue(this);
    }
}
