/*
 * Immutable request body for the lettering config PUT; @Keep stops code shrinking from removing or
 * renaming the class, so reflection-based serialization keeps these field names.
 */
package com.evdeto.vas.model.remote.api.lettering;

import androidx.annotation.Keep;

@Keep
public class SetConfigRequest {
    final String letteringConfigCd;
    final String contentCode;
    final String memberName;
    final String memberMdn;
    /**
     * startTime and endTime are ints and cannot be null; no range or ordering check between them
     * is made here.
     */
    final int startTime;
    final int endTime;

    public SetConfigRequest(String letteringConfigCd, String contentCode, String memberName, String memberMdn, int startTime, int endTime) {
        this.letteringConfigCd = letteringConfigCd;
        this.contentCode = contentCode;
        this.memberName = memberName;
        this.memberMdn = memberMdn;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
