/*
 * Static shortcuts that construct each NumberPlus call object; nothing is sent by these methods
 * themselves.
 */
package com.evdeto.vas.model.remote.api.numberplus;

public class NumberPlusCallFactory {
    public static MultiNoListCall multiNoList(String number) {
        return new MultiNoListCall(number);
    }

    public static NumberPlus1StatusCall numberPlus1Status() {
        return new NumberPlus1StatusCall();
    }

    public static NumberPlus2StatusCall numberPlus2Status() {
        return new NumberPlus2StatusCall();
    }

    /**
     * sourceId becomes multiNoId and sourceMultiNo becomes multiNo in the request body.
     */
    public static SetNumberPlus2StatusCall setNumberPlus2Status(String sourceId, String sourceMultiNo, boolean isActivate) {
        return new SetNumberPlus2StatusCall(sourceId, sourceMultiNo, isActivate);
    }
}
