package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

/**
 * Has only contentList, with no month field, unlike SolritoDefaultListDto.
 */
public class SolritoSelectedMonthDto
{
    @JsonName("contentList")
    public List<SolritoContent> contentList;

    @Override
    public String toString()
    {
        return "SolritoSelectedMonthDto{" +
                "contentList=" + contentList +
                '}';
    }
}
