/*
 * One safe-call entry mapped from JSON keys matching its field names.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.Date;

public class SafeCallDto {
    public String safeCallMdn;

    public String label;

    public String upgradeProdId;

    public Date regDate;
}
