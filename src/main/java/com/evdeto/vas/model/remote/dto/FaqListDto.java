/*
 * Holds one page of FAQ entries with its paging counters; the JSON keys rowperpage and totalCnt
 * are mapped onto rowPerPage and totalCount.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqListDto
{
    public int currentPage;

    /**
     * The lowercase key rowperpage differs from the camel-case rowPerPage key used by the call and
     * spam list DTOs, so this annotation must match the server exactly.
     */
    @SerializedName("rowperpage")
    public int rowPerPage;

    @SerializedName("totalCnt")
    public int totalCount;
    public boolean isEndPage;

    public List<FaqItemDto> faqList;

    @Override
    public String toString()
    {
        return "FaqListDto{" +
                "currentPage=" + currentPage +
                ", rowPerPage=" + rowPerPage +
                ", totalCount=" + totalCount +
                ", isEndPage=" + isEndPage +
                ", faqList=" + faqList +
                '}';
    }
}
