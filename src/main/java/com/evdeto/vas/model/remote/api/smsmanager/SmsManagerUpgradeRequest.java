/*
 * Holds the body of the upgrade PUT; @Keep stops code shrinking from removing or renaming its
 * fields.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

import androidx.annotation.Keep;

@Keep
public class SmsManagerUpgradeRequest {

    public String svcCode;
    public String upgradeSvcCode;

    public SmsManagerUpgradeRequest(String svcCode, String upgradeSvcCode) {
        this.svcCode = svcCode;
        this.upgradeSvcCode = upgradeSvcCode;
    }
}
