/*
 * Top-level wrapper read from the key monthlyContentList; toString prints each group, whose
 * SolritoContent entries fall back to Object.toString because SolritoContent declares none.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A list of per-month groups, each a SolritoDefaultListDto.
 */
public class SolritoDefaultListListDto
{
    @SerializedName("monthlyContentList")
    public List<SolritoDefaultListDto> monthlyContentList;

    @Override
    public String toString()
    {
        return "SolritoDefaultListListDto{" +
                "monthlyContentList=" + monthlyContentList +
                '}';
    }
}
