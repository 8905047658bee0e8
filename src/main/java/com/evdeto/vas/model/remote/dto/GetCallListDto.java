package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

public class GetCallListDto
{
    @JsonName("currentPage")
    public int currentPage;

    @JsonName("rowPerPage")
    public int rowPerPage;

    @JsonName("totalCnt")
    public int totalCnt;

    @JsonName("isEndPage")
    public boolean isEndPage;

    @JsonName("contentList")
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
     * Non-static inner class. Each Content is tied to an enclosing GetCallListDto instance, so
     * outside code cannot create one with a plain new Content().
     */
    public class Content
    {
        @JsonName("contentIdx")
        public int contentIdx;

        @JsonName("mdn")
        public String mdn;

        /**
         * Kept as a raw long, while FaqItemDto.createDate is a Date.
         */
        @JsonName("createDate")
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
