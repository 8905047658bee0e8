/*
 * Pairs a month int from the key month with SolritoContent entries from contentList;
 * SolritoDefaultListListDto nests these groups under monthlyContentList.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Groups one month's SolritoContent entries under an int month.
 */
public class SolritoDefaultListDto
{
    @SerializedName("month")
    public int month;

    @SerializedName("contentList")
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
