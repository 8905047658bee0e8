/*
 * Immutable PUT body for the NumberPlus 2 status: a multi-number id, the number itself and the
 * activation flag, with @Keep preserving these members.
 */
package com.evdeto.vas.model.remote.api.numberplus;

import androidx.annotation.Keep;

@Keep
public class NumberPlus2StatusRequest {
    public final String multiNoId;
    public final String multiNo;
    public final boolean isActivate;

    public NumberPlus2StatusRequest(String multiNoId, String multiNo, boolean isActivate) {
        this.multiNoId = multiNoId;
        this.multiNo = multiNo;
        this.isActivate = isActivate;
    }
}
