/*
 * Holds free and flat counts with two code fields; the SMIC constants list values for
 * icaStatusTypeCode, and the SMFC constants list values for flatTypeCode.
 */
package com.evdeto.vas.model.remote.dto;

public class SmsManagerFreeCountDto {
    public static String ICAS_STATUS_SUBSCRIBED = "SMIC01";
    public static String ICAS_STATUS_UNSUBSCRIBED = "SMIC02";
    public static String ICAS_STATUS_PAUSED = "SMIC03";
    public static String FLAT_TYPE_NONE = "SMFC01";
    public static String FLAT_TYPE_LITE = "SMFC02";
    public static String FLAT_TYPE_PREMIUM = "SMFC03";
    public static String FLAT_TYPE_MINI = "SMFC04";
    public static String FLAT_TYPE_MEGA = "SMFC05";

    /**
     * Integer counts stay null rather than 0 when a key is missing.
     */
    public Integer freeCount;

    public Integer flatCount;

    public String icaStatusTypeCode;

    public String flatTypeCode;


}
