package com.evdeto.vas.model.remote.dto;

import java.util.List;

import json.JsonName;

public class GetSpamHistoryDto
{
    @JsonName("currentPage")
    public int currentPage;

    @JsonName("rowPerPage")
    public int rowPerPage;

    @JsonName("totalCnt")
    public int totalCnt;

    @JsonName("isEndPage")
    public boolean isEndPage;

    @JsonName("blockNumberHistoryList")
    public List<History> blockNumberHistoryList;

    @Override
    public String toString()
    {
        return "GetSpamHistoryDto{" +
                "currentPage=" + currentPage +
                ", rowPerPage=" + rowPerPage +
                ", totalCnt=" + totalCnt +
                ", isEndPage=" + isEndPage +
                ", blockNumberHistoryList=" + blockNumberHistoryList +
                '}';
    }

    /**
     * Non-static inner class. Creating a History needs an enclosing GetSpamHistoryDto instance.
     */
    public class History
    {
        /**
         * Typed as int here, while FaqItemDto and NoticeItemDto keep idx as a String.
         */
        @JsonName("idx")
        public int idx;

        @JsonName("mdn")
        public String mdn;

        /**
         * Raw long value, not converted to a Date.
         */
        @JsonName("createDate")
        public long createDate;

        @Override
        public String toString()
        {
            return "History{" +
                    "idx=" + idx +
                    ", mdn='" + mdn + '\'' +
                    ", createDate=" + createDate +
                    '}';
        }
    }
}
