package com.evdeto.vas.model.remote.dto;

import json.JsonName;

/**
 * Holds only the tas and hlr result codes, with no status codes.
 */
public class PasswordCallPutDto
{
    @JsonName("tasResultCode")
    public String tasResultCode;

    @JsonName("hlrResultCode")
    public String hlrResultCode;

    @Override
    public String toString()
    {
        return "PasswordCallPutDto{" +
                "tasResultCode='" + tasResultCode + '\'' +
                ", hlrResultCode='" + hlrResultCode + '\'' +
                '}';
    }
}
