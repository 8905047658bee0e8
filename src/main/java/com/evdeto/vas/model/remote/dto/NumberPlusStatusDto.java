/*
 * Holds one multiNo string; NumberPlus2StatusDto carries the same field plus an id and an active
 * flag.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class NumberPlusStatusDto
{
    @SerializedName("multiNo")
    public String multiNo;

    @Override
    public String toString()
    {
        return "NumberPlusStatusDto{" +
                "multiNo='" + multiNo + '\'' +
                '}';
    }
}
