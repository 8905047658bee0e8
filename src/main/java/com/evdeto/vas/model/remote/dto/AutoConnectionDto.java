/*
 * Maps one response of six string fields and an isAllow flag, each bound to its JSON key by
 * @SerializedName.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class AutoConnectionDto {
    @SerializedName("mdn")
    public String mdn;
    @SerializedName("voiceUsageCd")
    public String voiceUsageCd;
    @SerializedName("networkTypeCd")
    public String networkTypeCd;
    @SerializedName("videoCallAvailable")
    public String videoCallAvailable;
    @SerializedName("volteCd")
    public String volteCd;
    @SerializedName("imsi")
    public String imsi;
    /**
     * A primitive, so a missing key leaves it false. Parsed through ApiClient's Gson, "1" and "0"
     * are accepted here too.
     */
    @SerializedName("isAllow")
    public boolean isAllow;

    @Override
    public String toString() {
        return "AutoConnectionDto{" +
                "mdn='" + mdn + '\'' +
                ", voiceUsageCd='" + voiceUsageCd + '\'' +
                ", networkTypeCd='" + networkTypeCd + '\'' +
                ", videoCallAvailable='" + videoCallAvailable + '\'' +
                ", volteCd='" + volteCd + '\'' +
                ", imsi='" + imsi + '\'' +
                ", isAllow=" + isAllow +
                '}';
    }
}
