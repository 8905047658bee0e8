package com.evdeto.vas.model.remote.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Only isDefaultDayUse is a boxed Boolean, so it can be null. Auto-unboxing a null value throws
 * NullPointerException. The int counts default to zero, and isActive defaults to false.
 */
public class SolritoConfigDto
{
    /**
     * 하루 다음 추천 개수
     */
    @SerializedName("dailyCount")
    public int dailyCount;

    /**
     * 메모링 사용 여부
     */
    @SerializedName("isActive")
    public boolean isActive;

    /**
     * 알림벨 첫 시작 시간
     */
    @SerializedName("notiBell")
    public int notiBell;

    /**
     * 평일 스페셜 데이 사용 여부
     */
    @SerializedName("isDefaultDayUse")
    public Boolean isDefaultDayUse;

    /**
     * 평일 다음 추천 개수
     */
    @SerializedName("weekdayCount")
    public int weekdayCount;

    /**
     * 스페셜 데이 다음 추천 개수
     */
    @SerializedName("specialDayCount")
    public int specialDayCount;

    /**
     * 친구 추천 개수
     */
    @SerializedName("friendsCount")
    public int friendsCount;

    /**
     * UCC 추천 개수
     */
    @SerializedName("uccCount")
    public int uccCount;

    /**
     * 스페셜 데이 제한
     */
    @SerializedName("specialDayListenLimit")
    public int specialDayListenLimit;

    @Override
    public String toString()
    {
        return "SolritoConfigDto{" +
                "dailyCount=" + dailyCount +
                ", isActive=" + isActive +
                ", notiBell=" + notiBell +
                ", isDefaultDayUse=" + isDefaultDayUse +
                ", weekdayCount=" + weekdayCount +
                ", specialDayCount=" + specialDayCount +
                ", friendsCount=" + friendsCount +
                ", uccCount=" + uccCount +
                ", specialDayListenLimit=" + specialDayListenLimit +
                '}';
    }
}
