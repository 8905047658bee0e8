package com.evdeto.vas.model.remote.dto;

import json.JsonName;

/**
 * Only isDefaultDayUse is a boxed Boolean, so it can be null. Auto-unboxing a null value throws
 * NullPointerException. The int counts default to zero, and isActive defaults to false.
 */
public class SolritoConfigDto
{
    /**
     * 하루 다음 추천 개수
     */
    @JsonName("dailyCount")
    public int dailyCount;

    /**
     * 메모링 사용 여부
     */
    @JsonName("isActive")
    public boolean isActive;

    /**
     * 알림벨 첫 시작 시간
     */
    @JsonName("notiBell")
    public int notiBell;

    /**
     * 평일 스페셜 데이 사용 여부
     */
    @JsonName("isDefaultDayUse")
    public Boolean isDefaultDayUse;

    /**
     * 평일 다음 추천 개수
     */
    @JsonName("weekdayCount")
    public int weekdayCount;

    /**
     * 스페셜 데이 다음 추천 개수
     */
    @JsonName("specialDayCount")
    public int specialDayCount;

    /**
     * 친구 추천 개수
     */
    @JsonName("friendsCount")
    public int friendsCount;

    /**
     * UCC 추천 개수
     */
    @JsonName("uccCount")
    public int uccCount;

    /**
     * 스페셜 데이 제한
     */
    @JsonName("specialDayListenLimit")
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
