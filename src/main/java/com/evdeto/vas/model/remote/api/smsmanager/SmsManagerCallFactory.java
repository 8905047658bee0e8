/*
 * Offers one static constructor per SMS manager call class, each returning a new instance. Only
 * amountUsedCall takes an argument: the naCode placed in the request path.
 */
package com.evdeto.vas.model.remote.api.smsmanager;

public class SmsManagerCallFactory {

    public static SmsManagerAmountUsedCall amountUsedCall(String naCode) {
        return new SmsManagerAmountUsedCall(naCode);
    }

    public static SmsManagerDailyCountCall dailyFreeCountCall() {
        return new SmsManagerDailyCountCall();
    }

    public static SmsManagerEncryptMdnCall encryptMdnCall() {
        return new SmsManagerEncryptMdnCall();
    }

    public static SmsManagerFreeCountCall freeCountCall() {
        return new SmsManagerFreeCountCall();
    }

    public static SmsManagerRegisteredCall registeredCall() {
        return new SmsManagerRegisteredCall();
    }
}
