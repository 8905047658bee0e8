/*
 * Maps a list of usage quotas, one Volume per plan, each holding total, used and remaining amounts
 * with a unit code. The class also declares three plan text constants.
 */
package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallVolumeDto {


    /**
     * 자동연결 무료 플랜
     */
    public static final String FREE_PLAN_AUTO_CONNECTION = "자동연결 음성 무료";
    /**
     * 착신전환 무료 플랜
     */
    public static final String FREE_PLAN_CALL_FORWARD_CALL = "착신전환 무료 제공";
    /**
     * SMS 무료 플랜
     */
    public static final String FREE_PLAN_CALL_FORWARD_SMS = "통화연결형 SMS 무료";

    /**
     * A missing key leaves the list null rather than empty.
     */
    @SerializedName("callVolumeList")
    public List<Volume> callVolumeList;

    @Override
    public String toString() {
        return "CallVolumeDto{"
                + "callVolumeList=" + callVolumeList
                + '}';
    }


    /**
     * The three quantities are stored as sent; nothing here derives remainQty from totalQty and
     * useQty, so the numbers need not agree.
     */
    public class Volume {
        @SerializedName("planId") public String planId;                // 플랜 Id
        @SerializedName("serviceName") public String serviceName;      // 서비스명
        @SerializedName("planName") public String planName;            // 플랜 명
        @SerializedName("totalQty") public int totalQty;               // 전체량
        @SerializedName("useQty") public int useQty;                   // 사용량
        @SerializedName("remainQty") public int remainQty;             // 남은량
        /**
         * Kept as the raw code; the quantities above are not converted by it.
         */
        @SerializedName("callVolumeUnitCd") public String callVolumeUnitCd;

        @Override
        public String toString() {
            return "Volume{"
                    + "planId='" + planId + '\''
                    + ", serviceName='" + serviceName + '\''
                    + ", planName='" + planName + '\''
                    + ", totalQty=" + totalQty
                    + ", useQty=" + useQty
                    + ", remainQty=" + remainQty
                    + ", callVolumeUnitCd='" + callVolumeUnitCd + '\''
                    + '}';
        }
    }
}
