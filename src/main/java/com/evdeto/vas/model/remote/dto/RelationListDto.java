/*
 * Parses a list of relation entries, each tying a service code to four lists of other service
 * codes under the same JSON keys that RelationDto uses. toString prints the list, and each item
 * prints itself through its own toString.
 */
package com.evdeto.vas.model.remote.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RelationListDto {
    @SerializedName("relationList")
    public List<RelationItem> relationList;

    @Override
    public String toString() {
        return "RelationListDto{" +
                "relationList=" + relationList +
                '}';
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing RelationListDto; nothing
     * here keeps svcCode unique across items.
     */
    public class RelationItem {
        /**
         * The service that this entry's four lists belong to.
         */
        @SerializedName("svcCode")
        public String svcCode;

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
            return "RelationItem{" +
                    "svcCode='" + svcCode + '\'' +
                    ", manualLeaveSvcListIfJoin=" + manualLeaveSvcListIfJoin +
                    ", autoLeaveSvcListIfJoin=" + autoLeaveSvcListIfJoin +
                    ", autoLeaveSvcListIfLeave=" + autoLeaveSvcListIfLeave +
                    ", autoJoinSvcListIfJoin=" + autoJoinSvcListIfJoin +
                    '}';
        }
    }
}
