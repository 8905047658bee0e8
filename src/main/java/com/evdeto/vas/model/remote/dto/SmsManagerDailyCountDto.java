/*
 * Holds reserve, month, day and daily-maximum counts as nullable Integers.
 */
package com.evdeto.vas.model.remote.dto;

public class SmsManagerDailyCountDto {

    public Integer reserveCount;

    public Integer monthCount;

    public Integer dayCount;

    public Integer maxDayCount;

}
