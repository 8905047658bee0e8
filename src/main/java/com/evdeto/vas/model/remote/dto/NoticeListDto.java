/*
 * Holds one page of notices with the same paging fields and lowercase rowperpage key as
 * FaqListDto, plus a NoticeItemDto list.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NoticeListDto
{
    public int currentPage;

    @SerializedName("rowperpage")
    public int rowPerPage;

    @SerializedName("totalCnt")
    public int totalCount;
    public boolean isEndPage;

    /**
     * Unannotated, so it binds to the key that the JSON mapper derives from the field name
     * noticeList.
     */
    public List<NoticeItemDto> noticeList;

    @Override
    public String toString()
    {
        return "NoticeListDto{" +
                "currentPage=" + currentPage +
                ", rowPerPage=" + rowPerPage +
                ", totalCount=" + totalCount +
                ", isEndPage=" + isEndPage +
                ", noticeList=" + noticeList +
                '}';
    }
}
