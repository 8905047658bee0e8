package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

/**
 * A list of per-month groups, each a SolritoDefaultListDto.
 */
public class SolritoDefaultListListDto
{
    @JsonName("monthlyContentList")
    public List<SolritoDefaultListDto> monthlyContentList;

    @Override
    public String toString()
    {
        return "SolritoDefaultListListDto{" +
                "monthlyContentList=" + monthlyContentList +
                '}';
    }
}
