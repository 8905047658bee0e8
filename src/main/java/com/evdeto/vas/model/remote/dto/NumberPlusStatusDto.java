package com.evdeto.vas.model.remote.dto;

import json.JsonName;

/**
 * Holds multiNo only. NumberPlus2StatusDto adds multiNoId and isActivate.
 */
public class NumberPlusStatusDto
{
    @JsonName("multiNo")
    public String multiNo;

    @Override
    public String toString()
    {
        return "NumberPlusStatusDto{" +
                "multiNo='" + multiNo + '\'' +
                '}';
    }
}
