/*
 * Wraps the list of service entries, each a code and name pair, read from the JSON key
 * "serviceList".
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAccountDto {
    @SerializedName("serviceList")
    public List<CheckAccountItemDto>        serviceList;

    @Override
    public String toString() {
        return "CheckAccountDto{" +
                "serviceList=" + serviceList +
                '}';
    }
}
