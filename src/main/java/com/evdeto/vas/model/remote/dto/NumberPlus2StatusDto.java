/*
 * Holds a multiNo string, its multiNoId and an isActivate flag, adding the id and the flag to the
 * single multiNo field found in NumberPlusStatusDto.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class NumberPlus2StatusDto
{
    @SerializedName("multiNo")
    public String multiNo;

    @SerializedName("multiNoId")
    public String multiNoId;

    @SerializedName("isActivate")
    public boolean isActivate;

    @Override
    public String toString()
    {
        return "NumberPlus2StatusDto{" +
                "multiNo='" + multiNo + '\'' +
                ", multiNoId='" + multiNoId + '\'' +
                ", isActivate=" + isActivate +
                '}';
    }
}
