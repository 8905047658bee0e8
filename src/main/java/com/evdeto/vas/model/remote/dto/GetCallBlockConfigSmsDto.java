/*
 * Holds a single boolean read from the JSON key isSmsAlarmActive, together with a toString that
 * prints that one value.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class GetCallBlockConfigSmsDto
{
    @SerializedName("isSmsAlarmActive")
    public boolean isSmsAlarmActive;

    @Override
    public String toString()
    {
        return "GetCallBlockConfigSmsDto{" +
                "isSmsAlarmActive=" + isSmsAlarmActive +
                '}';
    }
}
