/*
 * Wraps the vpSvcList array of a response, which Gson maps onto serviceList as DorleTixServiceDto
 * entries; toString prints each entry through that class's own toString.
 */
package com.evdeto.vas.model.remote.dto.dorletix;

import com.evdeto.vas.model.remote.dto.BaseDto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DorleTixServiceListDto extends BaseDto {

    @SerializedName("vpSvcList")
    public List<DorleTixServiceDto> serviceList;

    @Override
    public String toString() {
        return "DorleTixServiceListDto{" +
                "serviceList=" + serviceList +
                '}';
    }
}
