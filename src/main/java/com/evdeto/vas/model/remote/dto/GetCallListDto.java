/*
 * Holds one page of call entries with its paging counters; each entry is an inner Content with an
 * index, an mdn string and a long createDate.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCallListDto
{
    @SerializedName("currentPage")
    public int currentPage;

    /**
     * The key here is camel-case rowPerPage, unlike the lowercase rowperpage used by FaqListDto
     * and NoticeListDto.
     */
    @SerializedName("rowPerPage")
    public int rowPerPage;

    @SerializedName("totalCnt")
    public int totalCnt;

    @SerializedName("isEndPage")
    public boolean isEndPage;

    @SerializedName("contentList")
    public List<Content> contentList;

    @Override
    public String toString()
    {
        return "GetCallListDto{" +
                "currentPage=" + currentPage +
                ", rowPerPage=" + rowPerPage +
                ", totalCnt=" + totalCnt +
                ", isEndPage=" + isEndPage +
                ", contentList=" + contentList +
                '}';
    }

    /**
     * Content is a non-static inner class, so each instance is tied to an enclosing GetCallListDto
     * instance.
     */
    public class Content
    {
        @SerializedName("contentIdx")
        public int contentIdx;

        @SerializedName("mdn")
        public String mdn;

        /**
         * createDate arrives here as a raw long, whereas FaqItemDto and NoticeItemDto take their
         * dates as java.util.Date.
         */
        @SerializedName("createDate")
        public long createDate;

        @Override
        public String toString()
        {
            return "Content{" +
                    "contentIdx=" + contentIdx +
                    ", mdn='" + mdn + '\'' +
                    ", createDate=" + createDate +
                    '}';
        }
    }
}
