/*
 * PUT body holding just the device token; @Keep preserves the field name through shrinking.
 */
package com.evdeto.vas.model.remote.api.member;

import androidx.annotation.Keep;

@Keep
class PushTokenRequest {
    final String deviceToken;

    PushTokenRequest(String token) {
        this.deviceToken = token;
    }
}
