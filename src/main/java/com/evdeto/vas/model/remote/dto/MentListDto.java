/*
 * Holds a BlockMentDto list under the key mentList and inherits BaseDto's fields; toString prints
 * only the list, not the inherited fields.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MentListDto extends BaseDto
{
    @SerializedName("mentList")
    public List<BlockMentDto> mentList;

    public MentListDto()
    {
    }

    @Override
    public String toString()
    {
        return "MentListDto{" +
                "mentList=" + mentList +
                '}';
    }
}
