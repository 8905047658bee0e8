/*
 * Gson request body for the incoming-call target settings: a target type code plus the list of
 * caller entries.
 */
package com.evdeto.vas.model.remote.api.tars;

import com.google.gson.annotations.SerializedName;

import com.evdeto.vas.model.remote.dto.tars.TarsTargetCallerDto;

import java.util.List;

/**
 * 착신조건 설정을 위한 요청 모델
 */
public class TargetRequest {

    @SerializedName("targetTypeCode")
    public String targetTypeCode;

    @SerializedName("callers")
    public List<TarsTargetCallerDto> callers;

    /**
     * Prints only the type code and leaves the callers list out.
     */
    @Override public String toString() {
        return "TarsTargetRequest{" +
                "targetTypeCode='" + targetTypeCode + '\'' +
                '}';
    }
}
