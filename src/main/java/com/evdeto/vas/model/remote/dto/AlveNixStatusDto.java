package com.evdeto.vas.model.remote.dto;

import json.SerializedName;

/**
 * A missing isActive reads as false.
 */
public class AlveNixStatusDto {
    @SerializedName("isActive")
    public boolean isActive;

    @Override
    public String toString() {
        return "AlveNixStatusDto{" +
                "isActive=" + isActive +
                '}';
    }
}
