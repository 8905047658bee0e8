/*
 * Holds four lists of service codes read from JSON under keys for leaving by hand on join, leaving
 * automatically on join, leaving automatically on leave, and joining automatically on join. Any
 * list is null when its key is missing. RelationListDto.RelationItem repeats the same four keys
 * and adds svcCode.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RelationDto {
    @SerializedName("manualLeaveSvcListIfJoin")
    public List<String> manualLeaveSvcListIfJoin;

    @SerializedName("autoLeaveSvcListIfJoin")
    public List<String> autoLeaveSvcListIfJoin;

    @SerializedName("autoLeaveSvcListIfLeave")
    public List<String> autoLeaveSvcListIfLeave;

    @SerializedName("autoJoinSvcListIfJoin")
    public List<String> autoJoinSvcListIfJoin;

    @Override
    public String toString() {
        return "RelationDto{" +
                "manualLeaveSvcListIfJoin=" + manualLeaveSvcListIfJoin +
                ", autoLeaveSvcListIfJoin=" + autoLeaveSvcListIfJoin +
                ", autoLeaveSvcListIfLeave=" + autoLeaveSvcListIfLeave +
                ", autoJoinSvcListIfJoin=" + autoJoinSvcListIfJoin +
                '}';
    }
}
