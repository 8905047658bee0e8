package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Has only contentList, with no month field, unlike SolritoDefaultListDto.
 */
public class SolritoSelectedMonthDto
{
    @SerializedName("contentList")
    public List<SolritoContent> contentList;

    @Override
    public String toString()
    {
        return "SolritoSelectedMonthDto{" +
                "contentList=" + contentList +
                '}';
    }
}
