/*
 * Holds SMS and MMS limits and usage as Integers, null when absent.
 */
package com.evdeto.vas.model.remote.dto;

public class SmsManagerAmountUsedDto {
    public Integer smsMax;

    public Integer smsUse;

    public Integer mmsMax;

    public Integer mmsUse;
}
