/*
 * Holds one service's code and name, bound to "svcCode" and "svcName", with a toString that shows
 * both.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class CheckAccountItemDto   {

    @SerializedName("svcCode")                 public String svcCode;

    @SerializedName("svcName")                 public String svcName;

    @Override
    public String toString() {
        return "CheckAccountItemDto{" +
                "svcCode='" + svcCode + '\'' +
                ", svcName='" + svcName + '\'' +
                '}';
    }
}
