/*
 * Wraps the BlockMentDto list received under mentList; MentListDto holds the same list and also
 * extends BaseDto.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCallBlockMentListDto
{
    @SerializedName("mentList")
    public List<BlockMentDto> mentList;

    @Override
    public String toString()
    {
        return "GetCallBlockMentListDto{" +
                "mentList=" + mentList +
                '}';
    }
}
