package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

/**
 * One page of block history. currentPage and isEndPage describe this page; totalCnt covers all
 * pages.
 */
public class GetCallBlockHistoryDto
{
    @JsonName("totalCnt")
    public int totalCnt;

    @JsonName("currentPage")
    public int currentPage;

    @JsonName("isEndPage")
    public boolean isEndPage;

    @JsonName("blockHistoryList")
    public List<BlockHistoryDto> blockHistoryList;

    @Override
    public String toString()
    {
        return "GetCallBlockHistoryDto{" +
                "totalCnt=" + totalCnt +
                ", currentPage=" + currentPage +
                ", isEndPage=" + isEndPage +
                ", blockHistoryList=" + blockHistoryList +
                '}';
    }
}
