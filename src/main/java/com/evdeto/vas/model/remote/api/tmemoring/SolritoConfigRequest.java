/*
 * Holds the five config values that Gson writes as the JSON body of the config PUT request.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

import androidx.annotation.Keep;

@Keep
public class SolritoConfigRequest {

    private final int dailyCount;
    private final boolean isActive;
    private final int notiBell;
    private final boolean isDefaultDayUse;
    private final int specialDayListenLimit;

    public SolritoConfigRequest(final int dailyCount, final boolean isActive, final int notiBell, final boolean isDefaultDayUse, final int specialDayListenLimit) {
        this.dailyCount = dailyCount;
        this.isActive = isActive;
        this.notiBell = notiBell;
        this.isDefaultDayUse = isDefaultDayUse;
        this.specialDayListenLimit = specialDayListenLimit;
    }
}
