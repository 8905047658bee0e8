package com.evdeto.vas.model.remote.dto;

import json.JsonName;

/**
 * Repeats NumberPlusStatusDto's multiNo and adds multiNoId and isActivate, but does not extend
 * that class.
 */
public class NumberPlus2StatusDto
{
    @JsonName("multiNo")
    public String multiNo;

    @JsonName("multiNoId")
    public String multiNoId;

    @JsonName("isActivate")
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
