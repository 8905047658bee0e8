/*
 * Holds the single preListenUrl string from a reply, null when the key is absent, and prints it in
 * toString.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class PreListenUrlDto {
    @SerializedName("preListenUrl")
    public String preListenUrl;

    @Override
    public String toString() {
        return "PreListenUrlDto{" +
                "preListenUrl='" + preListenUrl + '\'' +
                '}';
    }
}
