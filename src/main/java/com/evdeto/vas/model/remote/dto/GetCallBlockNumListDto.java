package com.evdeto.vas.model.remote.dto;

import com.evdeto.vas.ui.service.view.ListItem;

import java.util.List;

import json.JsonName;

/**
 * Extends ListItem, so the response object itself can be placed among list items.
 */
public class GetCallBlockNumListDto extends ListItem
{
    @JsonName("totalCnt")
    public int totalCnt;

    @JsonName("currentPage")
    public int currentPage;

    @JsonName("isEndPage")
    public boolean isEndPage;

    @JsonName("blockNumberList")
    public List<BlockNumberDto> blockNumberList;

    /**
     * Every instance gets ItemType.MAIN; no constructor accepts another type.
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
