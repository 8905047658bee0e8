/*
 * Pairs a push type code with an on/off flag, either parsed from JSON or built in code through the
 * of factory.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

public class PushConfigDto {
    /**
     * Values for typeCode; they share the PTC prefix with PopupDto's codes but belong to a
     * separate field.
     */
    public static final String TYPE_ADVERTISEMENT = "PTC01";
    public static final String TYPE_SERVICE = "PTC02";

    @SerializedName("pushTypeCd")
    public String typeCode;

    public boolean isActive;

    /**
     * Stores pushType without checking it, so any string, null included, is kept as given.
     */
    public static PushConfigDto of(String pushType, boolean isActive) {
        PushConfigDto dto = new PushConfigDto();
        dto.typeCode = pushType;
        dto.isActive = isActive;
        return dto;
    }

    @Override
    public String toString() {
        return "PushConfigDto{" +
                "typeCode='" + typeCode + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
