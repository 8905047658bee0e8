/*
 * Holds one page of block history: a total count, the current page number, an end-page flag and
 * the BlockHistoryDto entries. Unlike GetCallListDto and GetSpamHistoryDto, it has no rowPerPage
 * field.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCallBlockHistoryDto
{
    @SerializedName("totalCnt")
    public int totalCnt;

    @SerializedName("currentPage")
    public int currentPage;

    @SerializedName("isEndPage")
    public boolean isEndPage;

    @SerializedName("blockHistoryList")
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
