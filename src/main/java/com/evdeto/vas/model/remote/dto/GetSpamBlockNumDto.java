/*
 * Wraps a list of blocked numbers, each an inner BlockNumber that pairs a number string with a
 * long updateDate; unlike the paged DTOs, it has no page fields.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetSpamBlockNumDto
{
    @SerializedName("blockNumberList")
    public List<BlockNumber> blockNumberList;

    @Override
    public String toString()
    {
        return "GetSpamBlockNumDto{" +
                "blockNumberList=" + blockNumberList +
                '}';
    }

    /**
     * Non-static inner class, so each instance refers to an enclosing GetSpamBlockNumDto.
     */
    public class BlockNumber
    {
        @SerializedName("number")
        public String number;

        @SerializedName("updateDate")
        public long updateDate;

        @Override
        public String toString()
        {
            return "BlockNumber{" +
                    "number='" + number + '\'' +
                    ", updateDate=" + updateDate +
                    '}';
        }
    }
}
