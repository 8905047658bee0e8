/*
 * JSON body for requesting an SMS code. Its constructor is package-private, so only code in this
 * package can build it.
 */
package com.evdeto.vas.model.remote.api.auth;

import androidx.annotation.Keep;

@Keep
public class SmsRequest {
    final String mdn;
    final String smsCertTypeCd;

    SmsRequest(String unencryptedMdn, String SmsCertTypeCd) {
        mdn = unencryptedMdn;
        smsCertTypeCd = SmsCertTypeCd;
    }
}
