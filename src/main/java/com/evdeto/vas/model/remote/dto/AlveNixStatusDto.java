/*
 * Holds a single flag read from the isActive JSON key; a missing key leaves it false.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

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
