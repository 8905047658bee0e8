/*
 * Adds to BaseDto's fields one code read from the JSON key "blockalarmCode", which uses a
 * lowercase "a" unlike the field name.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class AlarmConfigDto extends BaseDto {
    @SerializedName("blockalarmCode")
    public String blockAlarmCode;

    @Override
    public String toString() {
        return "AlarmConfigDto{" +
                "blockAlarmCode='" + blockAlarmCode + '\'' +
                '}';
    }
}
