/*
 * JSON request body for the certification check. @Keep stops shrinking tools from removing or
 * renaming the class and its fields, which a name-based serializer relies on.
 */
package com.evdeto.vas.model.remote.api.auth;

import androidx.annotation.Keep;

import app.certtype.ApplicantType;
import app.certtype.AuthActionType;

@Keep class AuthorizationRequest {
  final String mdn;
  final String certTypeCd;
  final String certKey;
  final String smsAuthKey;
  final String certChnlTypeCd;
  final String ptoken;

  /**
   * Both enum arguments are stored as their code strings; every other argument is stored exactly
   * as passed.
   */
  AuthorizationRequest(String unencryptedMdn,
                       ApplicantType applicantType,
                       String unencryptedAuthKey,
                       AuthActionType actionType,
                       String smsMemberAuthKey,
                       String mPtoken) {
    mdn = unencryptedMdn;
    certTypeCd = applicantType.getCode();
    certKey = unencryptedAuthKey;
    certChnlTypeCd = actionType.getCode();
    smsAuthKey = smsMemberAuthKey;
    ptoken = mPtoken;
  }

  // The auth keys are masked so that they never reach the logs
  @Override public String toString() {
    // Only certKey and smsAuthKey are masked; every other field prints as stored. For example, a
    // null ptoken prints as ptoken='null'.
    return "AuthorizationRequest{" +
        "mdn='" + mdn + '\'' +
        ", certTypeCd='" + certTypeCd + '\'' +
        ", certKey='****'" +
        ", smsAuthKey=****" +
        ", certChnlTypeCd='" + certChnlTypeCd + '\'' +
        ", ptoken='" + ptoken + '\'' +
        '}';
  }
}
