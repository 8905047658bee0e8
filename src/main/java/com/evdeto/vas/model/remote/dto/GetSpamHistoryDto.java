/*
 * Holds one page of spam block history with the current page, rows per page, total count, an
 * end-page flag and the entries. Its layout matches GetCallListDto, except that the list key is
 * blockNumberHistoryList and each entry takes its id from the key idx.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetSpamHistoryDto
{
    @SerializedName("currentPage")
    public int currentPage;

    @SerializedName("rowPerPage")
    public int rowPerPage;

    @SerializedName("totalCnt")
    public int totalCnt;

    @SerializedName("isEndPage")
    public boolean isEndPage;

    @SerializedName("blockNumberHistoryList")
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
     * History is a non-static inner class, so each instance is bound to an enclosing
     * GetSpamHistoryDto.
     */
    public class History
    {
        @SerializedName("idx")
        public int idx;

        @SerializedName("mdn")
        public String mdn;

        /**
         * createDate stays a raw long; nothing in this class converts it to a date.
         */
        @SerializedName("createDate")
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
