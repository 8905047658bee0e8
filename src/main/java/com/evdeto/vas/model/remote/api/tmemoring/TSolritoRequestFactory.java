/*
 * Each method builds a new request object on every call, so no instance is shared between calls.
 */
package com.evdeto.vas.model.remote.api.tmemoring;

public class TSolritoRequestFactory {
    public static GetSolritoConfigRequest newGetConfigRequest() {
        return new GetSolritoConfigRequest();
    }

    public static GetSolritoDefaultListRequest newGetDefaultListRequest() {
        return new GetSolritoDefaultListRequest();
    }

    /**
     * Arguments are handed on in the same order to the request and from there to
     * SolritoConfigRequest.
     */
    public static PutSolritoConfigRequest newPutConfigRequest(final int dailyCount, final boolean isActive, final int notiBell, final boolean isDefaultDayUse, final int specialDayListenLimit) {
        return new PutSolritoConfigRequest(dailyCount, isActive, notiBell, isDefaultDayUse, specialDayListenLimit);
    }

    public static GetSolritoPlayUrlRequest newGetPlayUrlRequest(final int idx) {
        return new GetSolritoPlayUrlRequest(idx);
    }
}
