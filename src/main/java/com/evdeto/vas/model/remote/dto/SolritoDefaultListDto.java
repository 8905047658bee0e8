package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

/**
 * Groups one month's SolritoContent entries under an int month.
 */
public class SolritoDefaultListDto
{
    @JsonName("month")
    public int month;

    @JsonName("contentList")
    public List<SolritoContent> contentList;

    @Override
    public String toString()
    {
        return "SolritoDefaultListDto{" +
                "month=" + month +
                ", contentList=" + contentList +
                '}';
    }
}
