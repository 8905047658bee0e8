/*
 * JSON body for the SMS check. The code is stored in smsAuthKey and the index in idx.
 */
package com.evdeto.vas.model.remote.api.auth;

import androidx.annotation.Keep;

@Keep class CheckSmsRequest {
    final int idx;
    final String smsAuthKey;
    final String mdn;

    public CheckSmsRequest(int index, String code, String mdn) {
        this.idx = index;
        this.smsAuthKey = code;
        this.mdn = mdn;
    }
}
