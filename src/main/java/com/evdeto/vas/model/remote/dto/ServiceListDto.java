/*
 * Wraps the svcList JSON array as a list of ServiceDto, null when the key is missing, and prints
 * each element through its toString.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceListDto {
    @SerializedName("svcList")
    public List<ServiceDto> serviceList;

    @Override
    public String toString() {
        return "ServiceListDto{" +
                "serviceList=" + serviceList +
                '}';
    }
}
