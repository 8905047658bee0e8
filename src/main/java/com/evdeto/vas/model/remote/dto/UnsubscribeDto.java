/*
 * Holds the rcmmdSvcCode and rcmmdText pair read by Gson from a response, with a toString that
 * prints both values in single quotes.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class UnsubscribeDto {

    @SerializedName("rcmmdSvcCode")
    public String rcmmdSvcCode;

    @SerializedName("rcmmdText")
    public String rcmmdText;

    @Override
    public String toString() {
        return "UnsubscribeDto{" +
                "rcmmdSvcCode='" + rcmmdSvcCode + '\'' +
                ", rcmmdText='" + rcmmdText + '\'' +
                '}';
    }
}
