/*
 * Holds a response with an int svcType, a validity message, and the pnInfos array that Gson maps
 * to NumberInfoDto entries; toString prints each entry through NumberInfoDto.toString.
 */
package com.evdeto.vas.model.remote.dto.safecall;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SafeCallInfoDto {

    public String validTimeMessage;

    @SerializedName("pnInfos")
    public List<NumberInfoDto> infoList;

    public int svcType;

    @Override
    public String toString() {
        return "SafeCallInfoDto{" +
                "svcType=" + svcType +
                ", validTimeMessage='" + validTimeMessage + '\'' +
                ", infoList=" + infoList +
                '}';
    }
}
