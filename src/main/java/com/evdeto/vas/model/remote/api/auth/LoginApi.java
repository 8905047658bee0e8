/*
 * Performs the OAuth password login. The member number is sent as username and the given password
 * as password. The Basic client header, client id and read scope are added in doRequest, and this
 * object receives the response.
 */
package com.evdeto.vas.model.remote.api.auth;

import com.evdeto.vas.model.remote.dto.OAuthDto;

import app.util.Logger;

import apicall.BaseApiCall;

public class LoginApi extends BaseApiCall<OAuthDto, LoginApi> {
    private final String mMemberNumber;
    private final String mPassword;

    public LoginApi(String password, int memberNumber) {
        // The int is stored as its decimal text, so 12345 becomes "12345".
        mMemberNumber = String.valueOf(memberNumber);
        mPassword = password;

        Logger.logDebug("xyz", "[XYZ][LoginApi] 생성자(mPassword = smsAuthKey) mMemberNumber #2 : " + mMemberNumber + ", mPassword (smsAuthKey 값) : ****");
    }

    @Override protected void doRequest() {
        String authHeader = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
        String grantType = "password";
        String clientId = "CLIENT_ID_PLACEHOLDER";
        String scope = "read";
        getService(AuthApiList.class).login(authHeader, grantType, clientId, mMemberNumber, mPassword, scope).enqueue(this);
    }
}
