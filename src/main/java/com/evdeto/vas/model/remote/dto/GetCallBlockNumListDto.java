/*
 * Holds one page of blocked numbers and, because it extends ListItem, an instance can be passed
 * wherever a ListItem is expected.
 */
package com.evdeto.vas.model.remote.dto;

import com.evdeto.vas.ui.service.view.ListItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCallBlockNumListDto extends ListItem
{
    @SerializedName("totalCnt")
    public int totalCnt;

    @SerializedName("currentPage")
    public int currentPage;

    @SerializedName("isEndPage")
    public boolean isEndPage;

    @SerializedName("blockNumberList")
    public List<BlockNumberDto> blockNumberList;

    /**
     * Each instance made through this constructor is tagged ItemType.MAIN in the ListItem
     * superclass, whatever page data it later receives.
     */
    public GetCallBlockNumListDto()
    {
        super(ItemType.MAIN);
    }

    @Override
    public String toString()
    {
        return "GetCallBlockNumListDto{" +
                "totalCnt=" + totalCnt +
                ", currentPage=" + currentPage +
                ", isEndPage=" + isEndPage +
                ", blockNumberList=" + blockNumberList +
                '}';
    }
}
