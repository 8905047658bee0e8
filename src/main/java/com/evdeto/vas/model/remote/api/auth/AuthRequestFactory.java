/*
 * Static factory that builds each auth call object from plain arguments. Each method forwards
 * straight to a constructor. No request is sent until the caller runs the returned call.
 */
package com.evdeto.vas.model.remote.api.auth;

import app.certtype.ApplicantType;
import app.certtype.AuthActionType;
import app.certtype.CertValidityType;

public class AuthRequestFactory {
    public static AuthorizationApi createAuthorization(String memberNumber, ApplicantType authType, String authKey, AuthActionType actionType, int smsAuthIndex, String smsAuthKey, String ptoken) {
        return new AuthorizationApi(memberNumber, authType, authKey, actionType, smsAuthIndex, smsAuthKey, ptoken);
    }

    public static SktUserCheckApi createSktUserCheck(String unencryptedMdn) {
        return new SktUserCheckApi(unencryptedMdn);
    }

    /**
     * memberNumber arrives as an int and becomes a string inside LoginApi, where it is sent as the
     * OAuth username.
     */
    public static LoginApi createLogin(String password, int memberNumber) {
        return new LoginApi(password, memberNumber);
    }

    public static RefreshTokenApi createRefreshToken(String refreshToken) {
        return new RefreshTokenApi(refreshToken);
    }

    /**
     * The enum is reduced to its code string here, so a null certValidityTypeCd throws
     * NullPointerException before any call object exists.
     */
    public static RequestSmsApi createRequestSms(String mdn, CertValidityType certValidityTypeCd) {
        return new RequestSmsApi(mdn, certValidityTypeCd.getCode());
    }

    public static CheckSmsApi createCheckSms(int index, String code, String mdn) {
        return new CheckSmsApi(index, code, mdn);
    }
}
