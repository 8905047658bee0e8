/*
 * Holds a service code, upgrade fields and a registration date, all as strings.
 */
package com.evdeto.vas.model.remote.dto;

public class SmsManagerRegisteredDto {

    public String svcCode;

    public String upgradePossible;

    public String upgradeSvcCode;

    public String regDate;
}
