/*
 * Wraps one certification check. The constructor logs the inputs with both keys masked and builds
 * the AuthorizationRequest body. doRequest then posts that body to the v2 endpoint, with this
 * object receiving the Retrofit response.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MemberNumberDto;

import app.certtype.ApplicantType;
import app.certtype.AuthActionType;
import app.util.Logger;

import apicall.BaseApiCall;

public class AuthorizationApi extends BaseApiCall<CommonResultDto<MemberNumberDto>, AuthorizationApi> {
    private final AuthorizationRequest request;

    public AuthorizationApi(String memberNumber, ApplicantType authType, String authKey, AuthActionType actionType, int smsAuthIndex, String smsAuthKey, String ptoken) {
        Logger.logDebug("xyz", "[XYZ][AuthorizationApi] mdn : " + memberNumber + ", authType : " + authType + ", authKey : ****, channelType : " + actionType + ", smsAuthKey : ****, pToken : " + ptoken);
        // AuthorizationRequest converts authType and actionType to codes, so a null for either
        // throws during construction.
        request = new AuthorizationRequest(memberNumber, authType, authKey, actionType, smsAuthKey, ptoken);
    }

    @Override protected void doRequest() {
        Logger.logDebug("xyz", "[XYZ][AuthorizationApi] 개인인증 요청  : " + request.toString());
        // Passing this to enqueue routes the response and failures back through BaseApiCall.
        getService(AuthApiList.class).authorizationV2(request).enqueue(this);
    }
}
