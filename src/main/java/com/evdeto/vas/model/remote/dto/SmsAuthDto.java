/*
 * Holds the values returned by an SMS authentication step: ptoken and symKey under their JSON
 * names, and smsAuthKey and scope under their field names. toString includes all four.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class SmsAuthDto {
    @SerializedName("ptoken")
    public String pToken;

    @SerializedName("symKey")
    public String symKey;

    public String smsAuthKey;

    public String scope;

    @Override
    public String toString() {
        return "SmsAuthDto{" +
                "pToken='" + pToken + '\'' +
                ", symKey='" + symKey + '\'' +
                ", smsAuthKey='" + smsAuthKey + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
