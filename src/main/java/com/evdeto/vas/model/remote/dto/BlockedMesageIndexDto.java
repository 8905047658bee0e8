/*
 * Adds to BaseDto's status fields one index read from the JSON key "mentIdx".
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class BlockedMesageIndexDto extends BaseDto {

    @SerializedName("mentIdx")
    public int mentIndex;

    @Override
    public String toString() {
        return "BlockedMesageIndexDto{" +
                "mentIndex=" + mentIndex +
                '}';
    }
}
