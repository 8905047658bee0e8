/*
 * Holds the two result codes, tasResultCode and hlrResultCode, that PasswordCallDto also carries,
 * but without its status fields or checks.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class PasswordCallPutDto
{
    @SerializedName("tasResultCode")
    public String tasResultCode;

    @SerializedName("hlrResultCode")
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
