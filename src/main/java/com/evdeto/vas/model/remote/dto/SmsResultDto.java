/*
 * Holds the idx value from a reply in index; a missing key gives 0.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class SmsResultDto {

    @SerializedName("idx")
    public int index;

    @Override
    public String toString() {
        return "SmsResultDto{" +
                "index=" + index +
                '}';
    }
}
