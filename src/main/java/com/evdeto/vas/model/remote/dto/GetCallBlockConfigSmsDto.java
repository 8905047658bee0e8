package com.evdeto.vas.model.remote.dto;

import json.JsonName;

/**
 * Single-flag response. It reads false unless assigned, since boolean defaults to false.
 */
public class GetCallBlockConfigSmsDto
{
    @JsonName("isSmsAlarmActive")
    public boolean isSmsAlarmActive;

    @Override
    public String toString()
    {
        return "GetCallBlockConfigSmsDto{" +
                "isSmsAlarmActive=" + isSmsAlarmActive +
                '}';
    }
}
